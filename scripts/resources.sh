#!/usr/bin/env bash
# Run by Maven (generate-sources). Compiles src/main/res together with the resources of the aars
# that Maven copied to target/aar-files (unpacked here under target/aars) into target/resources.ap_,
# the resource package that Robolectric loads (target/test-classes/com/android/tools/
# test_config.properties points at it). Every app
# resource is pinned to the id the committed R.java gives it; aapt writes the libraries' R classes.
# The aars' classes.jar are unpacked into target/classes, which Maven puts on every classpath.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
committed=(src/main/java/com/albevex/scene/R.java src/main/java/androidx/lifecycle/runtime/R.java)
rm -rf $t/pins $t/aapt-r $t/generated-sources/aapt
mkdir -p $t/aars $t/pins/values $t/aapt-r $t/generated-sources/aapt $t/classes $t/test-classes/com/android/tools

libdirs=(); libres=(); packages=()
for file in $t/aar-files/*.aar; do
  aar=$t/aars/$(basename "$file" .aar)/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  # aapt v1 does not read the <id name=".."/> form.
  { grep -rlE '<id name=' "$aar/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[^/>]*/>#<item type="id" name="\1"/>#g'
  libdirs+=("${aar}res"); libres+=(-S "${aar}res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done

# The resources of the app and the libraries, as "type name" lines.
defined() {
  set +o pipefail # a folder may hold none of what a grep looks for
  for dir in "$@"; do
    for f in "$dir"/*/*; do
      type=$(basename "$(dirname "$f")") base=$(basename "$f")
      type=${type%%-*}
      [ "$type" = values ] || [ ! -f "$f" ] || echo "$type ${base%%.*}"
    done
    cat "$dir"/values*/*.xml 2>/dev/null | tr '\n' ' ' | grep -oE '<[a-z-]+ [^>]*name="[^":"]+"[^>]*>' \
      | sed -nE 's/^<item .*type="([a-z]+)".*/\1 &/; s/^<(string|integer)-array /array /; s/^<([a-z]+) /\1 /
          /^(attr|bool|color|dimen|drawable|fraction|id|integer|string|plurals|style|array) /s/^([a-z]+) .*name="([^"]+)".*/\1 \2/p' | tr '.' '_'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir" | sed 's#@+id/#id #'
  done
}
# Each resource that a committed R class names keeps its id there. aapt v1 wants attr as the first
# type (0x01) or none there, and gives that slot to any type that no <public> places: so each other
# type gets one entry pinned past the committed ones (a type of its own past them for a new type).
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '/ class [a-z]+ \{/ {t = $5} t != "styleable" && / int [A-Za-z0-9_]+ = [0-9]+;/ {v = $7; sub(/;/, "", v); print t, $5, v}' \
    "${committed[@]}" | sort -u > $t/committed-ids.txt
  defined src/main/res "${libdirs[@]}" | awk '
    FNR == NR { id[$1 " " $2] = $3; byte[$1] = int($3 / 65536) % 256; if ($3 % 65536 > last[$1]) last[$1] = $3 % 65536
                if (byte[$1] > top) top = byte[$1]; next }
    function pin(type, name, value) {
      if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value
    }
    seen[$0]++ { next }
    ($1 " " $2) in id { pin($1, $2, id[$1 " " $2]); placed[$1] = 1; next }
    !($1 in first) { first[$1] = $2 }
    END { for (type in first) if (!(type in placed))
            pin(type, first[type], type in byte ? 2130706432 + byte[type] * 65536 + last[type] + 1 : 2130706432 + (++top) * 65536) }
  ' $t/committed-ids.txt -
  echo '</resources>'
} > $t/pins/values/public.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/pins "${libres[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/aapt-r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R classes keep their numbers; aapt's serve the libraries.
(cd $t/aapt-r && find . -name R.java ! -path ./com/albevex/scene/R.java ! -path ./androidx/lifecycle/runtime/R.java \
  -exec cp --parents {} ../generated-sources/aapt/ \;)

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.albevex.scene
PROPS
