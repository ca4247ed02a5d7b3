/* Stand-in for SQLCipher's net.sqlcipher.Cursor (SQLCipher is not on Maven Central in a form that loads on the
 * JVM): the cursor type greenDAO's EncryptedDatabase.rawQuery receives; it is Android's own Cursor. Does NOT
 * encrypt. */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
