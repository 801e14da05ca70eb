#!/usr/bin/env python3
"""Recomputes build/pending.txt: the source files that stay out of the build because they don't compile.

Starts from every file of src/main/java and stubs/, runs `mvn -o -q compile`, moves each file with an
error to pending, and repeats until the build compiles. First-commit files that had joined and fail
again are named loudly (a joined file never leaves: mend the cause). Usage: python3 build/join.py
"""
import os, re, shutil, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
plist = "build/pending.txt"
before = {l.strip() for l in open(plist) if l.strip() and not l.startswith("#")} if os.path.exists(plist) else set()
allfiles = set()
for root in ("src/main/java", "stubs"):
    for dirpath, _, files in os.walk(root):
        allfiles |= {os.path.join(dirpath, f) for f in files if f.endswith((".java", ".kt"))}
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only",
                            subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True,
                                           text=True).stdout.split()[-1], "--", "src/main/java"],
                           capture_output=True, text=True).stdout.split())
joined_before = (first & allfiles) - before
pending = set()


def javac_round(files):
    """Files among these that javac reports an error in (Kotlin classes come from target/classes)."""
    cache = "target/classpath.txt"
    if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime("pom.xml"):
        subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cache],
                       capture_output=True)
    cp = open(cache).read().strip() + os.pathsep + "target/classes" + os.pathsep + kout
    gen = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-r") for f in fs]
    tmp = tempfile.mkdtemp()
    open(tmp + "/files", "w").write("\n".join(sorted(files) + gen))
    r = subprocess.run(["javac", "-d", tmp + "/out", "-proc:none", "-nowarn", "-encoding", "UTF-8",
                        "-Xmaxerrs", "1000000", "-cp", cp, "@" + tmp + "/files"], capture_output=True, text=True)
    shutil.rmtree(tmp)
    return {m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error:", r.stderr, re.M)}


def kotlinc_round(files, out):
    """Kotlin files among these that kotlinc reports an error in; their classes go to out."""
    m2 = os.path.expanduser("~/.m2/repository/org/jetbrains")
    kc = [m2 + "/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar",
          m2 + "/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar",
          m2 + "/kotlin/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar",
          m2 + "/annotations/13.0/annotations-13.0.jar"]
    kc += [os.path.join(d, f) for d, _, fs in os.walk(m2 + "/intellij/deps/trove4j") for f in fs if f.endswith(".jar")]
    kc += [os.path.join(d, f) for d, _, fs in os.walk(m2 + "/kotlin/kotlin-reflect") for f in fs if f.endswith(".jar")][:1]
    cache = "target/classpath-compile.txt"
    if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime("pom.xml"):
        subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-DincludeScope=compile",
                        "-Dmdep.outputFile=" + cache], capture_output=True)
    gen = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-r") for f in fs]
    shutil.rmtree(out, ignore_errors=True)
    r = subprocess.run(["java", "-cp", os.pathsep.join(kc), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-nowarn", "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-d", out,
                        "-cp", open(cache).read().strip() + os.pathsep + "target/classes"]
                       + sorted(files) + gen, capture_output=True, text=True)
    return {m.group(1) for m in re.finditer(r"^(\S+\.kt):\d+:\d+: error", r.stdout + r.stderr, re.M)}, r.returncode


java = {f for f in allfiles if f.endswith(".java")}
kotlin = {f for f in allfiles if f.endswith(".kt")}
kout = os.path.abspath("target/join-kotlin")
while kotlin - pending:  # Kotlin first, with every Java source beside it
    bad, rc = kotlinc_round((kotlin - pending) | java, kout)
    if rc == 0 or not bad:
        break
    pending |= bad
    print(f"kotlinc: {len(bad)} files out", flush=True)
while True:  # a fast first pass with javac alone
    bad = javac_round(java - pending)
    if not bad:
        break
    pending |= bad
    print(f"javac: {len(bad)} files out, {len(pending)} pending", flush=True)


def write():
    with open(plist, "w") as f:
        f.write("# Files left out of the build until they compile (build/join.py keeps this list)\n")
        f.write("\n".join(sorted(pending)) + "\n")


def source_of(rel):
    for root in ("src/main/java/", "stubs/"):
        if os.path.exists(root + rel):
            return root + rel
    return None


for round_no in range(1, 40):
    write()
    r = subprocess.run(["mvn", "-o", "-q", "-B", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set()
    for m in re.finditer(r"target/joined-src/([\w/$.-]+?\.(?:java|kt))", out):
        src = source_of(m.group(1))
        if src:
            bad.add(src)
    if r.returncode == 0:
        break
    if not bad:
        sys.stderr.write(out[-5000:])
        sys.exit("build fails outside the sources")
    pending |= bad
    print(f"round {round_no}: {len(bad)} files out, {len(pending)} pending", flush=True)
write()
lost = sorted(joined_before & pending)
print(f"joined: {len(allfiles - pending)} files; pending: {len(pending)}; "
      f"first-commit files joined: {len(first - pending)} of {len(first)}")
if lost:
    print("FIRST-COMMIT FILES THAT HAD JOINED AND FAIL NOW:\n  " + "\n  ".join(lost))
