/*
 * Holds CachedNode constants that are resolved once, when the class is first initialized. Three
 * fields come from field initializers, which Java runs before the static block because they come
 * first in source order. The block fills the remaining fields and calls cached() on many more
 * nodes without keeping the results. If any of these calls throws, class initialization fails, and
 * every later access to any field of this class throws NoClassDefFoundError.
 */
package unnamed;

public abstract class OidTable {
  public static final CachedNode algorithmOidA = SignatureOids.a.cached();
  public static final CachedNode algorithmOidF = NameOids.i.cached();
  public static final CachedNode algorithmOidG = NameOids.j.cached();
  public static final CachedNode literalOid;
  public static final CachedNode keyUsageOid;
  public static final CachedNode basicConstraintsOid;
  public static final CachedNode subjectAltNameOid;
  public static final CachedNode extensionOidH;
  public static final CachedNode extensionOidI;
  public static final CachedNode extensionOidJ;
  public static final CachedNode algorithmOidO;

  static {
    (new CachedNode("1.3.6.1.4.1.188.7.1.1.2")).cached();
    // This node is built from a literal dotted string; the other nodes come from holder classes.
    literalOid = (new CachedNode("1.2.840.113533.7.66.10")).cached();
    keyUsageOid = PkcsOids.j.cached();
    basicConstraintsOid = PkcsOids.o.cached();
    subjectAltNameOid = PkcsOids.t.cached();
    // The result is discarded, so these calls matter only for what cached() does, and they run in
    // this fixed order.
    PkcsOids.m.cached();
    PkcsOids.r.cached();
    PkcsOids.w.cached();
    PkcsOids.l.cached();
    PkcsOids.q.cached();
    PkcsOids.v.cached();
    extensionOidH = ExtensionOids.a.cached();
    extensionOidI = ExtensionOids.b.cached();
    extensionOidJ = ExtensionOids.c.cached();
    CertOids.d.cached();
    algorithmOidO = ExtendedOids.a.cached();
    NameOids.u.cached();
    PkcsOids.k.cached();
    PkcsOids.p.cached();
    PkcsOids.u.cached();
    ExtensionOids.d.cached();
    ExtensionOids.e.cached();
    ExtensionOids.f.cached();
    ExtendedOids.b.cached();
    CertOids.b.cached();
    CertOids.c.cached();
    StringOids.h.cached();
    StringOids.i.cached();
    StringOids.j.cached();
    SecurityOids.a.cached();
    SecurityOids.e.cached();
    SecurityOids.i.cached();
    SecurityOids.b.cached();
    SecurityOids.f.cached();
    SecurityOids.j.cached();
    SecurityOids.c.cached();
    SecurityOids.g.cached();
    SecurityOids.k.cached();
    SecurityOids.d.cached();
    SecurityOids.h.cached();
    SecurityOids.l.cached();
    CertOids.i.cached();
    ExtraOids.g.cached();
    ExtraOids.h.cached();
    CachedNode algorithmRef = AlgorithmOids.a;
    algorithmRef = AlgorithmOids.a;
    algorithmRef = AlgorithmOids.a;
    algorithmRef = AlgorithmOids.a;
    CachedNode nameRef = NameOids.a;
    nameRef = NameOids.a;
    nameRef = NameOids.a;
    SignatureOids.b.cached();
    PkcsOids.d.cached();
    PkcsOids.a.cached();
    PkcsOids.b.cached();
    PkcsOids.c.cached();
    NameOids.l.cached();
    CertOids.a.cached();
    ExtraOids.a.cached();
    ExtraOids.b.cached();
    CurveOids.b.cached();
    CurveOids.a.cached();
    CurveOids.c.cached();
  }
}
