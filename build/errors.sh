#!/bin/bash
# Compiles src/main/java, src/pending/java and stubs/ together, Kotlin first, then Java,
# and prints the errors grouped by file (full text in target/errors/report.txt).
# Usage: bash build/errors.sh [dir ...]   (default: src/main/java src/pending/java stubs)
set -e
cd "$(dirname "$0")/.."
exec 9>/tmp/errors-sh.lock; flock -n 9 || { exec 9>/tmp/errors-sh.lock2; flock -n 9; } || { exec 9>/tmp/errors-sh.lock3; flock 9; }   # three compiles at a time at most
dirs=("$@"); [ ${#dirs[@]} -eq 0 ] && dirs=(src/main/java src/pending/java stubs)
out=target/errors; rm -rf "$out"; mkdir -p "$out/kotlin" "$out/java" "$out/kotlinc"
kv=$(grep -o '<kotlin.version>[^<]*' pom.xml | cut -d'>' -f2)
mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" >/dev/null
cat > "$out/kotlinc/pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>$kv</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-serialization-compiler-plugin-embeddable</artifactId><version>$kv</version></dependency></dependencies></project>
POM
(cd "$out/kotlinc" && mvn -q -B dependency:build-classpath -Dmdep.outputFile=cp.txt >/dev/null)
kcp=$(cat "$out/kotlinc/cp.txt"); plugin=$(tr ':' '\n' < "$out/kotlinc/cp.txt" | grep serialization-compiler-plugin)
cp="target/classes:$(cat "$out/cp.txt")"
existing=(); for d in "${dirs[@]}" target/generated-sources/r; do [ -d "$d" ] && existing+=("$d"); done
find "${existing[@]}" -name '*.java' > "$out/files.txt"
find "${existing[@]}" -name '*.kt' > "$out/kt-files.txt"
# Kotlin writes no class while any file fails: the failing files are left out and Kotlin runs
# again (up to 10 times), so that Java sees the classes of the others; all errors are reported.
: > "$out/kotlin.txt"
# -module-name is the artifactId, as Maven gives it, so Java sees internal Kotlin members under the names the build has.
for pass in 1 2 3 4 5 6 7 8 9 10; do
  cat "$out/kt-files.txt" "$out/files.txt" > "$out/kotlin-args.txt"
  java -Xmx5g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -module-name photoeditor -no-stdlib -no-reflect \
    -Xplugin="$plugin" -cp "$cp" -d "$out/kotlin" @"$out/kotlin-args.txt" > "$out/kotlin-pass.txt" 2>&1 && break
  cat "$out/kotlin-pass.txt" >> "$out/kotlin.txt"
  grep -oP '^\S+\.kt(?=:[0-9]+:[0-9]+: error:)' "$out/kotlin-pass.txt" | sort -u > "$out/kotlin-failed.txt"
  [ -s "$out/kotlin-failed.txt" ] || break
  grep -vxFf "$out/kotlin-failed.txt" "$out/kt-files.txt" > "$out/kt-rest.txt" || true
  mv "$out/kt-rest.txt" "$out/kt-files.txt"; rm -rf "$out/kotlin"; mkdir -p "$out/kotlin"
done
javac -J-Xmx5g -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -d "$out/java" \
  -cp "$out/kotlin:$cp" @"$out/files.txt" > "$out/java.txt" 2>&1 || true
python3 - "$out" <<'PY'
import re, sys, os, collections
out = sys.argv[1]; errs = collections.OrderedDict(); cwd = os.getcwd() + "/"
for line in open(out + "/kotlin.txt", errors="replace"):
    m = re.match(r"(\S+\.kt):(\d+):\d+: error: (.*)", line) or re.match(r"e: (?:file://)?(\S+\.kt):(\d+):\d+ (.*)", line)
    if m: errs.setdefault(m.group(1).replace(cwd, ""), []).append(m.group(2) + ": " + m.group(3).strip())
lines = open(out + "/java.txt", errors="replace").read().split("\n")
for i, line in enumerate(lines):
    m = re.match(r"(\S+\.java):(\d+): error: (.*)", line)
    if m:
        text = m.group(3).strip()
        for nxt in lines[i + 1:i + 5]:
            if nxt.strip().startswith("symbol:"): text += " (" + nxt.strip() + ")"
        errs.setdefault(m.group(1).replace(cwd, ""), []).append(m.group(2) + ": " + text)
with open(out + "/report.txt", "w") as f:
    for path, es in errs.items():
        f.write("%s (%d)\n" % (path, len(es)))
        for e in es: f.write("    " + e + "\n")
with open(out + "/files-with-errors.txt", "w") as f:
    f.write("".join(p + "\n" for p in errs))
print(open(out + "/report.txt").read() if len(errs) < 40 else
      "\n".join("%s (%d)" % (p, len(e)) for p, e in errs.items()))
print("%d files with errors" % len(errs))
PY
