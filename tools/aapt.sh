#!/bin/sh
# Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR dependency to target/aar. It
# 1) unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class path (extracted into target/classes),
# 2) links app + AAR resources with aapt v1 into target/resources.ap_ and R.java (app + one per AAR package),
# 3) compiles R.java into target/classes, 4) tells Robolectric where the resources are.
# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, while the app's pinned ids (res/values/public.xml) put anim
# at 0x7f01 and attr at 0x7f04: aapt links with those two type ids swapped, and tools/ResTypeSwap.java swaps
# them back in the apk; sed does the same in R.java.
set -e
B=$(pwd); T=$B/target; A=04
rm -rf "$T/r" "$T/res"; mkdir -p "$T/classes" "$T/r" "$T/test-classes/com/android/tools"
cp -r src/main/res "$T/res"
[ -f "$T/res/values/public.xml" ] && sed -i "s/\"0x7f01/\"0x7fXX/g; s/\"0x7f$A/\"0x7f01/g; s/\"0x7fXX/\"0x7f$A/g" "$T/res/values/public.xml"
S=""; P="com.ebay.global.gmarket"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$j"); done
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
# dagger-android-support 2.22.1 and zxing-android-embedded 3.6.0 name the support library's types: rewrite them to
# AndroidX as Jetifier would
java -cp "$T/tools/asm-9.7.jar:$T/tools/asm-commons-9.7.jar" tools/Jetify.java "$T/classes/dagger/android/support" \
  "$T/classes/com/google/zxing/integration/android" "$T/classes/com/journeyapps/barcodescanner"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$T/res" $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$T/r" -F "$T/resources.ap_" --extra-packages "$P"
java tools/ResTypeSwap.java "$T/resources.ap_" 0x01 "0x$A"
find "$T/r" -name R.java -exec sed -i "s/0x7f01/0x7fXX/g; s/0x7f$A/0x7f01/g; s/0x7fXX/0x7f$A/g" {} +
javac -nowarn -d "$T/classes" $(find "$T/r" -name '*.java')
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.ebay.global.gmarket
EOP
