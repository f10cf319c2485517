/*
 * ASN.1 sequence that keeps its encoded bytes and parses them into elements only when something
 * first needs them. Accessors that depend on elements call the synchronized parseEncoded first; it
 * fills elements and then drops the bytes. Encoding, length and enumeration instead reuse the raw
 * bytes while they are still held. Once parsed, every call delegates to the superclass.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

public final class LazyAsn1Sequence
        extends Asn1Sequence {
    public byte[] encoded;

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        // toDerObject parses first, so the delegate always sees filled elements.
        return ((Asn1Sequence)this.toDerObject()).toAsn1Primitive();
    }

    public final synchronized void parseEncoded()
    {
        if (encoded != null)
        {
            Asn1InputStream asn1InputStream = new Asn1InputStream(encoded, 0);
            try
            {
                // Objects are read until readObject returns null, so the end of the stream marks
                // the end of the sequence. A buffer that yields no object gives a builder with
                // zero capacity.
                Asn1Primitive2 obj = asn1InputStream.readObject();
                Asn1Builder items;
                if (obj == null)
                {
                    items = new Asn1Builder(0);
                }
                else
                {
                    items = new Asn1Builder();
                    do
                    {
                        items.add(obj);
                        obj = asn1InputStream.readObject();
                    }
                    while (obj != null);
                }
                asn1InputStream.close();
                this.elements = items.build();
                // encoded is cleared only after a successful parse, which makes parsing a one-time
                // step. On IOException the bytes are kept and the error is rethrown as an
                // unchecked ResultException.
                this.encoded = null;
            }
            catch (IOException e)
            {
                throw new ResultException("malformed ASN.1: " + e, e);
            }
        }
    }

    @Override
    public final int hashCode()
    {
        parseEncoded();
        return super.hashCode();
    }

    @Override
    public final Iterator iterator()
    {
        parseEncoded();
        return super.iterator();
    }

    @Override
    public final void encode(CodedOutput out, boolean withTag) throws IOException
    {
        byte[] encoded;
        // Only the field read is synchronized. The local copy stays valid even if a concurrent
        // parse clears the field right afterwards.
        synchronized (this)
        {
            encoded = this.encoded;
        }

        if (encoded != null)
        {
            // The held bytes are written as they are, without parsing, so a sequence that was
            // never read re-encodes to the same contents.
            out.writeLengthDelimited(encoded, 48, withTag);
        }
        else
        {
            super.toDerObject().encode(out, withTag);
        }
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        byte[] encoded;
        synchronized (this)
        {
            encoded = this.encoded;
        }

        if (encoded != null)
        {
            // The length is computed from the held byte count alone, matching the direct write in
            // encode.
            return CodedOutput.sizeOfTaggedInt(encoded.length, withTag);
        }
        else
        {
            return super.toDerObject().encodedLength(withTag);
        }
    }

    @Override
    public final Asn1Primitive2 toDLObject()
    {
        parseEncoded();
        return super.toDLObject();
    }

    @Override
    public final Asn1Primitive2 toDerObject()
    {
        parseEncoded();
        return super.toDerObject();
    }

    public LazyAsn1Sequence()
    {
    }

    @Override
    public final int size()
    {
        parseEncoded();
        return elements.length;
    }

    @Override
    public final Asn1Encodable2 getObjectAt(int index)
    {
        parseEncoded();
        return elements[index];
    }

    @Override
    public final Enumeration getObjects()
    {
        byte[] encoded;
        synchronized (this)
        {
            encoded = this.encoded;
        }

        if (encoded != null)
        {
            // Unparsed bytes are enumerated from a fresh stream and encoded is left intact, so
            // enumerating never triggers a parse. readNext prefetches the first element.
            Asn1ObjectEnumeration enumeration = new Asn1ObjectEnumeration();
            enumeration.input = new Asn1InputStream(encoded, 0);
            enumeration.nextObject = enumeration.readNext();
            return enumeration;
        }
        return new SequenceElementEnumeration(this);
    }

    @Override
    public final Asn1Tag getTag()
    {
        return ((Asn1Sequence)this.toDerObject()).getTag();
    }

    @Override
    public final Asn1Converter getConverter()
    {
        return ((Asn1Sequence)this.toDerObject()).getConverter();
    }
}
