#!/usr/bin/env bash
# Puts the libraries' AAR classes on the class paths and makes the R classes and the resource APK with aapt2.
# Run by Maven (generate-sources) after maven-dependency-plugin has copied the AARs into target/aars/{main,test}.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # aar, classes dir
    local name d
    name=$(basename "$1" .aar)
    d="$T/aar/$name"
    unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x "META-INF/*" 2>/dev/null || true; done
    return 0
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# Resources of the libraries that run (the support-library AARs only serve the compiler for Glide and ACRA).
flats=() packages=()
for d in "$T"/aar/*/; do
    name=$(basename "$d")
    case "$name" in com.android.support.*|android.arch.*) continue ;; esac
    [ -f "$T/aars/main/$name.aar" ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
        aapt2 compile --dir "$d/res" -o "$T/res-flat/$name.zip"
        flats+=("$T/res-flat/$name.zip")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg:$d/R.txt"); fi
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" --auto-add-overlay \
    --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt" "${flats[@]}" -R "$T/res-flat/app.zip"

# Each library's R holds its own names with the ids the app's table gave them (as Android's build does).
python3 - "$T/R.txt" "$T/generated-sources/r" "${packages[@]}" <<'EOF'
import os, sys
table = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    table[(typ, name)] = (kind, value)
for spec in sys.argv[3:]:
    pkg, rtxt = spec.split(":", 1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in table:
            types.setdefault(parts[1], {})[parts[2]] = table[(parts[1], parts[2])]
    out = os.path.join(sys.argv[2], *pkg.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ, names in sorted(types.items()):
            f.write("    public static final class %s {\n" % typ)
            for name, (kind, value) in sorted(names.items()):
                if kind == "int[]":
                    value = "{" + value.strip(" {}") + "}"
                f.write("        public static final %s %s = %s;\n" % (kind, name, value))
            f.write("    }\n")
        f.write("}\n")
EOF

# The compile class path for hand checks: the library jars and the unpacked AAR classes.
tr ':' '\n' < "$T/cp.txt" | grep '\.jar$' | paste -sd: - | sed "s|\$|:$PWD/$T/classes|" > "$T/cp.txt.new" && mv "$T/cp.txt.new" "$T/cp.txt"

# One hosts file per test fork, so that each fork's stand-in listens on its own loopback address (127.0.<fork>.x).
mkdir -p "$T/stub-hosts"
for n in 1 2 3 4; do sed "s/^127\.0\.0\./127.0.$n./" stubs/wallet-api/hosts > "$T/stub-hosts/hosts-$n"; done

# The wallet API stand-in's TLS key, for every host name of the hosts file, and the trust store the app's client uses
# (made once per clean build, and again when the hosts file changes).
K="$T/stub-tls"
if [ ! -f "$K/truststore.p12" ] || [ stubs/wallet-api/hosts -nt "$K/truststore.p12" ]; then
    rm -rf "$K" && mkdir -p "$K"
    keytool -genkeypair -alias walletapi -keyalg RSA -keysize 2048 -validity 3650 -dname CN=wallet-api.example \
        -ext "SAN=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/wallet-api/hosts)" -storetype PKCS12 \
        -keystore "$K/server.p12" -storepass changeit -keypass changeit
    keytool -exportcert -rfc -alias walletapi -keystore "$K/server.p12" -storepass changeit -file "$K/server.pem"
    keytool -importcert -noprompt -alias walletapi -file "$K/server.pem" -storetype PKCS12 \
        -keystore "$K/truststore.p12" -storepass changeit
fi
