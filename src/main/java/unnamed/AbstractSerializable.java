package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AbstractSerializable implements BerObject {

  public final byte[] toByteArray() throws IOException {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    toPrimitive().encode(new CodedOutput(bOut, 2),true);

    return bOut.toByteArray();
  }

  /**
   * Lets the primitive write itself, instead of going through CodedOutput as toByteArray does.
   * Both methods build a fresh buffer per call.
   */
  public final byte[] writeTo() throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    toPrimitive().encodeTo(byteArrayOutputStream);
    return byteArrayOutputStream.toByteArray();
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // Hashes the primitive form. Objects that are equal share a hash only if isEquivalent agrees
    // with the primitive's hashCode.
    return toPrimitive().hashCode();
  }

  /**
   * Equality comparison of this object with another.
   *
   * @param o The other object
   * @return {@code true} if the two objects are equal, {@code false} otherwise.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Any BerObject can compare equal, not only subclasses of this class.
    if (!(o instanceof BerObject)) {
      return false;
    }
    BerObject other = (BerObject) o;
    return this.toPrimitive().isEquivalent(other.toPrimitive());
  }
}
