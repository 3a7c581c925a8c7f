#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (androidx.test's AARs on the test class path only) and has Debian's aapt write R and the
# resource package that Robolectric reads through test_config.properties.
t=$PWD/target
res= pkgs=
for f in $t/aar/*.aar; do
  d=$t/aars/$(basename $f .aar)
  mkdir -p $d && (cd $d && jar xf $f)
  case $d in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p $out && (cd $out && jar xf $d/classes.jar)
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  if [ -s $d/R.txt ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets --auto-add-overlay --extra-packages ${pkgs#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ || exit 1
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.eltavia.qoutes2016\n' \
  $PWD/src/main/AndroidManifest.xml $t/app.ap_ > $t/test-classes/com/android/tools/test_config.properties
