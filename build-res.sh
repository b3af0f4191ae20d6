#!/usr/bin/env bash
# Build step, run by Maven (generate-sources): unpacks each AAR that the dependency plugin copied
# into target/aar (its classes into target/classes), then has Debian's aapt compile the app's
# resources with the libraries' into R and the resource apk that Robolectric reads.
set -euo pipefail
t=target; res=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt 1 rejects <id name="…"/>
    { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g'
    res+=(-S "$d/res")
  fi
done
mkdir -p $t/generated-sources/r $t/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.raltevo.so\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
