/*
 * Builds a read-only map, once at class load, from algorithm OID objects to key lengths in bits.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeySizes {
   public static final KeySizes INSTANCE = new KeySizes();
   public static final Map keySizes;

   static {
      HashMap sizes = new HashMap<>();
      // This entry's key is a CachedNode built from a literal dotted OID rather than a shared
      // constant. Lookups match keys through their equals and hashCode.
      sizes.put(new CachedNode("1.2.840.113533.7.66.10"), 128);
      sizes.put(PkcsOids.desEde3Cbc, 192);
      sizes.put(PkcsOids.cms3DesWrap, 192);
      sizes.put(PkcsOids.rc2Cbc, 64);
      sizes.put(PkcsOids.cmsRc2Wrap, 64);
      // Each mode of an algorithm gets the same size; for example, AES-192 CBC, GCM, CCM, wrap and
      // padded wrap all map to 192.
      sizes.put(NistOids.aes128Cbc, 128);
      sizes.put(NistOids.aes192Cbc, 192);
      sizes.put(NistOids.aes256Cbc, 256);
      sizes.put(NistOids.aes128Gcm, 128);
      sizes.put(NistOids.aes192Gcm, 192);
      sizes.put(NistOids.aes256Gcm, 256);
      sizes.put(NistOids.aes128Ccm, 128);
      sizes.put(NistOids.aes192Ccm, 192);
      sizes.put(NistOids.aes256Ccm, 256);
      sizes.put(NistOids.aes128Wrap, 128);
      sizes.put(NistOids.aes192Wrap, 192);
      sizes.put(NistOids.aes256Wrap, 256);
      sizes.put(NistOids.aes128WrapPad, 128);
      sizes.put(NistOids.aes192WrapPad, 192);
      sizes.put(NistOids.aes256WrapPad, 256);
      sizes.put(NttOids.camellia128Cbc, 128);
      sizes.put(NttOids.camellia192Cbc, 192);
      sizes.put(NttOids.camellia256Cbc, 256);
      sizes.put(NttOids.camellia128Wrap, 128);
      sizes.put(NttOids.camellia192Wrap, 192);
      sizes.put(NttOids.camellia256Wrap, 256);
      sizes.put(KisaOids.seedCbc, 128);
      sizes.put(OiwOids.desCbc, 64);
      sizes.put(CryptoProOids.gost28147Gcfb, 256);
      // The map is wrapped read-only, so put throws UnsupportedOperationException. Values are
      // boxed Integers, and get returns null for an unknown key.
      keySizes = Collections.unmodifiableMap(sizes);
   }
}
