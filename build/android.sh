#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes, then links
# the app's resources with theirs (Debian's aapt, Android 10 framework): writes R.java for the app and
# each library package, the resource package Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # aapt 1 reads neither <id> tags nor an attribute named twice in one styleable.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec python3 - {} + <<'PY'
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    def dedupe(styleable):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", keep, styleable.group(0), flags=re.S)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)
PY
    # ... nor an @id/ that no file declares with @+id/.
    if [ -d "$dir/res" ]; then
        mkdir -p "$dir/res/values"
        { grep -rhoE '"@id/[A-Za-z0-9_]+"' "$dir/res" || true; } | sort -u | sed -E 's|"@id/(.*)"|    <item type="id" name="\1"/>|' \
            | { echo '<resources>'; cat; echo '</resources>'; } > "$dir/res/values/referenced_ids.xml"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
done
# Central serves the parcelize compiler plugin for the shaded (embeddable) compiler only; the Maven plugin runs the
# unshaded one, so the plugin's references to the shaded com.intellij classes are pointed back at the real ones.
parcelize=$target/aar/kotlin-parcelize-compiler.jar
[ -f "${parcelize%.jar}-unshaded.jar" ] || python3 - "$parcelize" "${parcelize%.jar}-unshaded.jar" <<'PY'
import struct, sys, zipfile
SHADED, REAL = b"org/jetbrains/kotlin/com/intellij", b"com/intellij"
def unshade(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].replace(SHADED, REAL).replace(SHADED.replace(b"/", b"."), REAL.replace(b"/", b"."))
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b"".join(out)
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for entry in src.infolist():
        data = src.read(entry.filename)
        dst.writestr(entry.filename, unshade(data) if entry.filename.endswith(".class") else data)
PY
manifest=$base/src/main/AndroidManifest.xml
# Packages whose R the code imports or uses besides the manifest's own.
code_packages="com.qq.e org.brilaria.leblanc.weather app.main.phrase app.client.main.ui"
args=(-S "$base/src/main/res")
packages=$code_packages
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$p" ] && packages="$packages $p"
    fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$manifest" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.apk" \
    --extra-packages "$(echo $packages | tr ' ' ':')" "${args[@]}"
config=$target/classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
PROPS
