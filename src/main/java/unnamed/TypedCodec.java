package unnamed;

/**
 * A {@link ValueHolder} whose decoding of constructed and primitive ASN.1 elements
 * depends on its kind.
 */
public final class TypedCodec extends ValueHolder {
    // Selects the decoding behaviour in decodeConstructed and decodePrimitive.
    public final int kind2;

    /**
     * Constructs a new TypedCodec for the given element class and kind.
     *
     * @param type the element class passed to {@link ValueHolder}
     * @param i the kind selecting the decoding behaviour
     */
    public TypedCodec(Class type, int i) {
        // The superclass always receives 0. The behaviour is chosen by kind2 instead.
        super(type, 0);
        this.kind2 = i;
    }
    
    /**
     * Decodes a constructed ASN.1 element according to the kind.
     *
     * @param sequence the constructed element
     * @return the decoded element
     */
    @Override
    public Asn1Primitive2 decodeConstructed(Asn1Sequence sequence) {
        Asn1Primitive2 n;
        // Only kinds 0, 6, 7 and 8 handle constructed elements. All other kinds defer to the
        // superclass.
        switch (this.kind2) {
        case 0:
        	n = sequence.toStringForm();
        	break;
        case 6:
        	n = sequence.toWrappedForm();
        	break;
        case 7:
        	// Kind 7 returns the sequence itself, unchanged.
        	n = sequence;
        	break;
        case 8:
        	n = sequence.toSet();
        	break;
		default:
			n = super.decodeConstructed(sequence);
        }
        return n;
    }

    /**
     * Decodes a primitive ASN.1 element according to the kind.
     *
     * @param literal the primitive element
     * @return the decoded element
     */
    @Override
    public Asn1Primitive2 decodePrimitive(LiteralByteArray literal) {
        Asn1Primitive2 n;
        // Kinds 7 and 8 have no primitive handling and fall through to the superclass.
        switch (this.kind2) {
        case 0:
        	n = Asn1Tag.fromContents(literal.contents);
        	break;
        case 1:
        	n = SecondaryCodec.fromContents(literal.contents);
        	break;
        case 2:
        	n = new Asn1Object(literal.contents);
        	break;
        case 3:
        	n = new ByteBlockNode(literal.contents);
        	break;
        case 4:
        	n = new ByteLeafNode(literal.contents);
        	break;
        case 5: {
        	// Reuse a cached instance for the same contents when there is one.
        	ByteArrayKey k = new ByteArrayKey(literal.contents);
        	n = (CachedNode) CachedNode.cache.get(k);
        	// On a miss a new node is created. This method does not add it to the cache.
        	if (n == null) n = new CachedNode(literal.contents, false);
        	break;
        }
        case 6:
        	n = literal; // pass-through
        	break;
		default:
			n = super.decodePrimitive(literal);
        }
        return n;
    }
}
