/*
 * Immutable name/value pair whose name must be non-null and whose value may be null. Equality and
 * hash code both cover name and value, so pairs that are equal also hash alike, and toString
 * renders "name=value", or the name alone when the value is null.
 */
package unnamed;

import java.io.Serializable;

public final class NamedValue implements NameValuePairType, Cloneable, Serializable
{
    private static final long serialVersionUID = -6437800749411518984L;

    private final String name;
    private final String value;

    public NamedValue(final String name, final String value)
    {
        super();
        // Only the name goes through AppLog.requireNotNull; a null value is allowed, and equals,
        // hashCode and toString each handle it explicitly.
        AppLog.requireNotNull(name, "Name");
        this.name  = name;
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Object.clone copies both fields, which is enough here because they are final Strings.
        return super.clone();
    }

    @Override
    public boolean equals(final Object object)
    {
        if (this == object)
        {
            return true;
        }
        // Only another NamedValue can be equal, so the comparison uses this class's
        // fields.
        if (object instanceof NamedValue)
        {
            final NamedValue that = (NamedValue) object;
            return this.name.equals(that.name)
                    && (this.value == null ? that.value == null : this.value.equals(that.value));
        }
        return false;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public String getValue()
    {
        return this.value;
    }

    @Override
    public int hashCode()
    {
        // Starts at 17 and folds in name, then value, through ErrorMessages.combine, using exactly
        // the fields that equals compares.
        int hash = 17;
        hash = ErrorMessages.combine(hash, this.name);
        hash = ErrorMessages.combine(hash, this.value);
        return hash;
    }

    @Override
    public String toString()
    {
        if (this.value == null)
        {
            return this.name;
        }
        // Sizes the builder exactly: name "a" and value "bc" give 1 + 1 + 2 = 4 chars.
        final int len = this.name.length() + 1 + this.value.length();
        final StringBuilder buffer = new StringBuilder(len);
        buffer.append(this.name);
        buffer.append("=");
        buffer.append(this.value);
        return buffer.toString();
    }
}
