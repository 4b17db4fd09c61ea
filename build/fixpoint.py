#!/usr/bin/env python3
"""Moves every file of src/main/java that does not compile (with stubs/) to src/pending/java.

To bring back files that compile now, first move every file of src/pending/java into src/main/java
with git mv, then run this.

Each round compiles src/main/java + stubs with build/errors.sh, takes the files with errors, adds
every file that names one of their classes (same package, import or full name; transitively), and
moves them all with git mv. Repeats until a round has no error. Usage: fixpoint.py [repo]
"""
import os, re, subprocess, sys

repo = sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith("-") else os.path.dirname(os.path.abspath(__file__)) + "/.."
os.chdir(repo)
MAIN = "src/main/java/"
PEND = "src/pending/java/"


def files():
    out = []
    for root, _, names in os.walk(MAIN):
        for n in names:
            if n.endswith((".java", ".kt")):
                out.append(os.path.join(root, n))
    return out


def info(path):
    text = open(path, encoding="utf-8", errors="replace").read()
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) if m else ""
    imports = set(re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)", text, re.M))
    tokens = set(re.findall(r"[A-Za-z_$][\w$]*", text))
    base = os.path.basename(path).rsplit(".", 1)[0]
    names = {base}
    if path.endswith(".kt"):
        names.add(base + "Kt")
        names.update(re.findall(r"^\s*(?:(?:public|internal|private|data|sealed|abstract|open|enum|annotation|inline|value|fun)\s+)*(?:class|interface|object)\s+(\w+)", text, re.M))
    return pkg, imports, tokens, names, text


def closure(failed, all_files):
    data = {f: info(f) for f in all_files}
    by_name = {}
    for f, (pkg, _, _, names, _) in data.items():
        for n in names:
            by_name.setdefault(n, []).append((pkg, f))
    bad = set(failed)
    changed = True
    while changed:
        changed = False
        bad_classes = {}
        for f in bad:
            pkg, _, _, names, _ = data[f]
            for n in names:
                bad_classes.setdefault(n, set()).add(pkg)
        for f, (pkg, imports, tokens, _, text) in data.items():
            if f in bad:
                continue
            for n in tokens & bad_classes.keys():
                hit = False
                for bpkg in bad_classes[n]:
                    if bpkg == pkg or (bpkg + "." + n) in imports or (bpkg + ".*") in imports \
                            or (bpkg + "." + n) in text:
                        hit = True
                        break
                    # nested or outer class imports like a.b.Outer.Inner
                    if any(i.startswith(bpkg + "." + n + ".") for i in imports):
                        hit = True
                        break
                if hit:
                    bad.add(f)
                    changed = True
                    break
    return bad


def move(paths):
    by_dir = {}
    for f in sorted(paths):
        dest = PEND + f[len(MAIN):]
        by_dir.setdefault(os.path.dirname(dest), []).append(f)
    for d, fs in by_dir.items():
        os.makedirs(d, exist_ok=True)
        for i in range(0, len(fs), 500):
            subprocess.run(["git", "mv"] + fs[i:i + 500] + [d], check=True)


rnd = 0
while True:
    rnd += 1
    subprocess.run("bash build/errors.sh src/main/java stubs > /dev/null 2>&1", shell=True)
    failed = [l.strip() for l in open("target/errors/files-with-errors.txt") if l.strip()]
    other = [f for f in failed if not f.startswith(MAIN)]
    failed = [f for f in failed if f.startswith(MAIN) and os.path.exists(f)]
    print("round %d: %d files with errors; outside main: %s" % (rnd, len(failed), other[:5]), flush=True)
    if not failed:
        break
    bad = closure(failed, files()) if "--no-closure" not in sys.argv else set(failed)
    print("  moving %d files (closure)" % len(bad), flush=True)
    move(bad)
print("done: %d files stay in %s" % (len(files()), MAIN))
