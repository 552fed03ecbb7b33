#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, merges their jars into target/classes (test-only AARs into target/test-classes),
# then compiles the app's and the libraries' resources with Debian's aapt into R classes and a
# resource APK, and writes the config that tells Robolectric where they are.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

merge() { # jar, destination
  unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -le 1 ]
}

resdirs=() packages=()
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dest=$T/classes
  case "$aar" in */test/*) [ -e "$T/aars/main/$name.aar" ] && continue; dest=$T/test-classes ;; esac
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && merge "$dir/classes.jar" "$dest"
  for j in "$dir"/libs/*.jar; do [ -e "$j" ] && merge "$j" "$dest"; done
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 rejects <id name="x"/> in values, and format= on android: attrs in styleables
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    # forward @id references in material's layouts: declare every id of its R.txt
    if [[ $name == material-* ]]; then
      { echo '<resources>'
        awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$dir/R.txt"
        echo '</resources>'; } > "$dir/res/values/zz_ids.xml.tmp"
      mkdir -p "$dir/res/values"; mv "$dir/res/values/zz_ids.xml.tmp" "$dir/res/values/zz_ids.xml"
    fi
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ev.standoutfit
EOF
