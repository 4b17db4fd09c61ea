#!/bin/bash
# The start closure: every Java file of src/pending/java that javac pulls in when it compiles the
# launcher (MainActivity) against main, pending, stubs and R, with its error count, most first.
# Kotlin classes come from the last `bash build/errors.sh` (target/errors/kotlin); Kotlin files are
# not followed. Usage: bash build/closure.sh [file listing the paths to show]
cd "$(dirname "$0")/.."
cp="target/errors/kotlin:target/classes:$(cat target/errors/cp.txt)"
out=$(mktemp -d)
javac -J-Xmx4g -verbose -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -implicit:none \
  -sourcepath src/main/java:src/pending/java:stubs:target/generated-sources/r -cp "$cp" -d "$out" \
  $(find src/pending/java src/main/java -name MainActivity.java -path '*ui/activity*') > "$out.txt" 2>&1
python3 - "$out.txt" "$1" <<'PY'
import re, sys, collections
t = open(sys.argv[1], errors="replace").read()
files = set(m.replace(":", "/") for m in re.findall(r"parsing started (?:SimpleFileObject\[\S*?/(?=src/)|DirectoryFileObject\[)([^\]]+)\]", t))
errs = collections.Counter(re.findall(r"^(\S+\.java):\d+: error", t, re.M))
own = set(open(sys.argv[2]).read().split()) if sys.argv[2] else None
bad = [f for f in errs if own is None or f in own]
for f in sorted(bad, key=lambda f: -errs[f]): print(errs[f], f)
print("closure: %d pending java files, %d erroring, %d errors; shown: %d files %d errors" % (
    len([f for f in files if f.startswith("src/pending")]), len(errs), sum(errs.values()), len(bad), sum(errs[f] for f in bad)))
PY
rm -rf "$out" "$out.txt"
