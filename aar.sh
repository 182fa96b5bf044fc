#!/bin/sh
# Run by Maven (antrun, phase validate) after it lists every resolved dependency in target/d:
# unpacks each AAR's classes into target/classes and makes R and target/app.ap_ with aapt.
set -e
cd target
mkdir -p classes r
res= pkgs=
for aar in $(sed -n 's/^[^=]*\\:aar=//p' d); do
  dir=aar/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  # This aapt does not know the <id name=".."/> form of newer AARs.
  [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/' "$dir/res/values/values.xml"
  [ -s "$dir/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "${pkgs#:}"
