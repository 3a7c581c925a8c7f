package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the push service's topic subscriptions: it keeps the set of subscribed topics on
 * this device, as no push server can be reached here.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    /**
     * The real class has no such getter; this returns the live set.
     */
    public Set<String> getTopics() {
        return topics;
    }
}
