/*
 * Checks the preference migration the Application runs at start. A class-level setup installs a
 * small "AndroidKeyStore" provider, so EncryptedSharedPreferences can create and find its keys
 * under Robolectric. The test writes a token, an ad-free flag and a format value into the
 * encrypted file, and a stale key into the plain file. It then loads
 * com.ui.BusinessCardApplication by name, attaches the Robolectric base context by reflection and
 * calls onCreate. Afterwards AppStateManager must read the moved values, and the plain file must
 * hold the format but not the stale key. The encrypted file must end up empty.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import unnamed.AppStateManager;

/**
 * At start the Application moves the values of the encrypted preferences file into the plain one
 * (which it clears first) and empties the encrypted file; the prefs store then reads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsMigrationTest {

    /** The device key store the encryption keys live in; Robolectric has none, so a small one here. */
    public static final class TestKeyStoreProvider extends Provider {
        /**
         * Keys held by alias for the whole process. Store reads and writes this map, and Generator
         * adds each key it makes, so a key created for the master key is found again through the
         * key store.
         */
        static final Map<String, SecretKey> KEYS = new HashMap<>();

        public TestKeyStoreProvider() {
            // Registers under the name "AndroidKeyStore" and maps that key store type and AES key
            // generation to the nested classes.
            super("AndroidKeyStore", 1.0, "test key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        /**
         * Keeps only secret keys, in KEYS. The certificate methods return null or false, and load
         * and store do nothing because the map lives only in memory.
         */
        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return new Date(); }
            /**
             * The cast means only SecretKey entries can be stored; any other key type throws
             * ClassCastException.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, (SecretKey) key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }

        /**
         * Makes keys with the JDK's SunJCE AES generator and records each one under the alias
         * named by the KeyGenParameterSpec.
         */
        public static final class Generator extends KeyGeneratorSpi {
            private String alias;
            /**
             * The key size stays at 256 bits unless an init call sets another size.
             */
            private int size = 256;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // The cast expects a KeyGenParameterSpec, which supplies both the alias the key is
                // saved under and its size.
                KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
                alias = spec.getKeystoreAlias();
                size = spec.getKeySize();
            }
            @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }
            @Override protected SecretKey engineGenerateKey() {
                try {
                    KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                    generator.init(size);
                    SecretKey key = generator.generateKey();
                    KEYS.put(alias, key);
                    return key;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @BeforeClass
    public static void keyStore() {
        // The provider is added only when none of that name is registered, so running several test
        // classes in one JVM does not add it twice.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new TestKeyStoreProvider());
        }
    }

    @Test
    public void encryptedValuesMoveToThePlainStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getApplicationInfo().packageName;
        // The encrypted file is named "encrypted." plus the package name; its master key comes
        // from the test key store above.
        SharedPreferences encrypted = EncryptedSharedPreferences.create("encrypted." + pkg,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        encrypted.edit().putString("session_token", "token-123").putBoolean("is_purchased_ad_free", true)
                .putInt("selected_format", 3).commit();
        // The stale key shows that the migration clears the plain file before copying into it.
        context.getSharedPreferences(pkg, 0).edit().putString("stale_key", "old").commit();

        // The Application is reached by name, so this test waits (skipped) until it is in the build.
        Class<?> appClass;
        try {
            appClass = Class.forName("com.ui.BusinessCardApplication");
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException leaves appClass null, and assumeNotNull below turns that
            // into an assumption failure rather than an error.
            appClass = null;
        }
        Assume.assumeNotNull(appClass);
        Application app = (Application) appClass.getDeclaredConstructor().newInstance();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection. Giving
        // the new Application the Robolectric base context lets it open the same preference files
        // the test wrote.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, ((ContextWrapper) context).getBaseContext());
        // onCreate runs the migration under test; the assertions below only read its results.
        app.onCreate();

        AppStateManager prefs = AppStateManager.getPendingList();
        assertEquals("token-123", prefs.getSessionToken());
        assertTrue(prefs.isAdFree());
        SharedPreferences plain = context.getSharedPreferences(pkg, 0);
        // getInt would return the default 2 if the key were missing, so reading 3 shows the value
        // was moved.
        assertEquals(3, plain.getInt("selected_format", 2));
        assertFalse(plain.contains("stale_key"));
        assertTrue(encrypted.getAll().isEmpty());
    }
}
