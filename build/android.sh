#!/usr/bin/env bash
# Puts every AAR's classes on the class paths and makes R and the resource package with aapt.
# Called by Maven in generate-sources: android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
app_package=com.velvanex.mbaexamlib
own_packages=(com.rensarix.gear com.zaltemex.play)

res_dirs=()
packages=("${own_packages[@]}")

unpack() { # unpack <list file> <classes dir> <with resources: yes|no>
    local list=$1 classes=$2 with_res=$3 line=""
    [[ -f $list ]] || return 0
    read -r line < "$list" || true
    [[ -n $line ]] || return 0
    mkdir -p "$classes"
    IFS=: read -r -a aars <<< "$line"
    for aar in "${aars[@]}"; do
        local name dir
        name=$(basename "$aar" .aar)
        dir=$target/aar/$name
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$classes"
        if [[ -d $dir/libs ]]; then
            for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes"; done
        fi
        if [[ $with_res == yes && -d $dir/res ]]; then
            # aapt v1 reads neither <id name=".."/> nor a format on an android: attr
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
            res_dirs+=("$dir/res")
            if [[ -s $dir/R.txt ]]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
            fi
        fi
    done
    rm -rf "$classes/module-info.class" "$classes/META-INF/versions" "$classes/META-INF/MANIFEST.MF"
}

unpack "$target/aars-main.txt" "$target/classes" yes
unpack "$target/aars-test.txt" "$target/test-classes" no

mkdir -p "$target/generated-sources/r"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
      -S "$base/src/main/res")
[[ -d $base/stubs/res ]] && args+=(-S "$base/stubs/res")
for dir in "${res_dirs[@]}"; do args+=(-S "$dir"); done
[[ -d $base/src/main/assets ]] && args+=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$app_package\$" | sort -u | paste -sd: -)
aapt "${args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
