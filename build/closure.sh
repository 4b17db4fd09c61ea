#!/bin/bash
# The start closure: every Java file of src/pending/java that javac pulls in when it compiles the
# launcher (MainActivity) against main, pending, stubs and R, with its error count, most first, and
# the pending Kotlin files that declare a class javac misses (and those they name), with their errors.
# Kotlin classes and errors come from the last `bash build/errors.sh` (target/errors). Usage: bash build/closure.sh [file listing the paths to show]
cd "$(dirname "$0")/.."
cp="target/errors/kotlin:target/classes:$(cat target/errors/cp.txt)"
out=$(mktemp -d)
javac -J-Xmx4g -verbose -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -implicit:none \
  -sourcepath src/main/java:src/pending/java:stubs:target/generated-sources/r -cp "$cp" -d "$out" \
  $(find src/pending/java src/main/java -name MainActivity.java -path '*ui/activity*') > "$out.txt" 2>&1
python3 - "$out.txt" "$1" <<'PY'
import re, sys, os, collections
t = open(sys.argv[1], errors="replace").read()
files = set(m.replace(":", "/") for m in re.findall(r"parsing started (?:SimpleFileObject\[\S*?/(?=src/)|DirectoryFileObject\[)([^\]]+)\]", t))
errs = collections.Counter(re.findall(r"^(\S+\.java):\d+: error", t, re.M))
strip = lambda s: re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', "", s, flags=re.S)
kt = {}
for r, _, ns in os.walk("src/pending/java"):
    for n in ns:
        if n.endswith(".kt"):
            p = os.path.join(r, n)
            for c in set(re.findall(r"(?:class|object|interface)\s+([A-Z]\w*)", strip(open(p, errors="replace").read()))) | {n[:-3]}:
                kt.setdefault(c, p)
need = set(kt[c] for c in set(re.findall(r"symbol:\s+class (\w+)", t)) if c in kt)
todo = list(need)
while todo:
    for c in set(re.findall(r"\w+", strip(open(todo.pop(), errors="replace").read()))):
        if c in kt and kt[c] not in need:
            need.add(kt[c]); todo.append(kt[c])
rep = open("target/errors/report.txt").read() if os.path.exists("target/errors/report.txt") else ""
for f, c in re.findall(r"^(\S+\.kt) \((\d+)\)", rep, re.M):
    if f in need: errs[f] = int(c)
own = set(open(sys.argv[2]).read().split()) if sys.argv[2] else None
bad = [f for f in errs if own is None or f in own]
for f in sorted(bad, key=lambda f: -errs[f]): print(errs[f], f)
j = [f for f in errs if f.endswith(".java")]; k = [f for f in errs if f.endswith(".kt")]
print("closure: %d pending java files; java %d erroring, %d errors; kotlin %d needed, %d erroring, %d errors; shown: %d files %d errors" % (
    len([f for f in files if f.startswith("src/pending")]), len(j), sum(errs[f] for f in j), len(need), len(k), sum(errs[f] for f in k),
    len(bad), sum(errs[f] for f in bad)))
PY
rm -rf "$out" "$out.txt"
