#!/bin/bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths (target/classes, test AARs target/test-classes), makes their resources readable by
# Debian's aapt v1 (framework-res of API 29), links them with src/main/res, and writes R.java for
# the app and for each library package, and target/resources.ap_ that Robolectric loads.
set -euo pipefail
T=$(cd "$1" && pwd) FW=$2
A=$T/aar R=$T/generated-sources/r RES=$T/res-app
# unpack the AARs when they change, by scope
if [ ! -d "$A" ] || [ -n "$(find "$T/aars" -newer "$A" | head -1)" ]; then
  rm -rf "$A" "$T/resources.ap_" "$T/classes/.aar-classes" "$T/test-classes/.aar-classes"
  for f in "$T"/aars/*/*.aar; do
    d=$A/$(basename "$(dirname "$f")")/$(basename "$f" .aar)
    mkdir -p "$d"; (cd "$d" && jar xf "$f")
  done
fi
# their classes on the class paths
for out in classes test-classes; do
  [ -f "$T/$out/.aar-classes" ] && continue
  mkdir -p "$T/$out"
  for d in "$A"/*/*/; do
    case "$d" in */test/*) [ $out = test-classes ] || continue;; *) [ $out = classes ] || continue;; esac
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && (cd "$T/$out" && jar xf "$j"); done
  done
  rm -f "$T/$out/META-INF/MANIFEST.MF"; touch "$T/$out/.aar-classes"
done
# nothing changed since the last link: keep its output
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$0" "$A" -newer "$T/resources.ap_" | head -1)" ]; then
  exit 0
fi
rm -rf "$R" "$RES"
mkdir -p "$R"
LIBRES=()
for d in "$A"/*/*/; do
  case "$d" in */test/*) ;; *) [ -d "${d}res" ] && LIBRES+=("${d}res");; esac
done

# aapt v1 and API 29's framework-res: drop API 30+ folders and android:lStar, rewrite aapt2-only forms
for res in "${LIBRES[@]}"; do
  find "$res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[^>]*/>##g' \
    -e 's#<item name="android:lStar">[^<]*</item>##g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
    -e 's#"@id/#"@+id/#g' -e 's#[[:space:]]*android:lStar="[^"]*"##g' {} +
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" 2>/dev/null || true)
  if [ -n "$macros" ]; then
    script=$(sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#' <<<"$macros" | sed 's/&/\\&/g')
    for pass in 1 2; do find "$res" -name '*.xml' -exec sed -i -E "$script" {} +; done
    find "$res" -name '*.xml' -exec sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g' {} +
  fi
done

# aapt v1 has no res/navigation: link the graphs as xml/ and give R a navigation class
cp -r src/main/res "$RES"
GRAPHS=()
if [ -d "$RES/navigation" ]; then
  mkdir -p "$RES/xml"
  for g in "$RES"/navigation/*.xml; do GRAPHS+=("$(basename "$g" .xml)"); mv "$g" "$RES/xml/"; done
  rmdir "$RES/navigation"
  find "$RES" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
fi

SARGS=(-S "$RES")
for res in "${LIBRES[@]}"; do SARGS+=(-S "$res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${SARGS[@]}" -I "$FW" -J "$R" --output-text-symbols "$T" -F "$T/resources.ap_"

APP_R=$(find "$R" -name R.java)
if [ ${#GRAPHS[@]} -gt 0 ]; then
  nav="  public static final class navigation {"
  for g in "${GRAPHS[@]}"; do
    nav+=" public static final int $g = $(awk -v n="$g" '$2=="xml" && $3==n {print $4}' "$T/R.txt");"
  done
  nav+=" }"
  sed -i '$d' "$APP_R"; printf '%s\n}\n' "$nav" >> "$APP_R"
fi

# each library's own R, with its R.txt names and the linked ids
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
declare -A DONE
for d in "$A"/*/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -z "${DONE[$pkg]:-}" ] || continue
  DONE[$pkg]=1
  out=$R/${pkg//.//}; mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR==NR { v=$4; for (i=5;i<=NF;i++) v=v" "$i; linked[$2" "$3]=v; next }
    { key=$2" "$3; v=linked[key]
      if (v=="" && $3 ~ /_android_lStar$/) { k=$3; sub(/_android_lStar$/, "_lStar", k); v=linked[$2" "k] }
      if (v=="") { v=$4; for (i=5;i<=NF;i++) v=v" "$i }
      if (!(key in seen)) { seen[key]=1; types[$2]=types[$2] "    public static final " $1 " " $3 " = " v ";\n" } }
    END { print "package " pkg ";\npublic final class R {"
      for (t in types) printf "  public static final class %s {\n%s  }\n", t, types[t]
      print "}" }' "$T/R.txt" "$d/R.txt" > "$out/R.java"
done
