/*
 * Wraps a PDF dictionary of the docked subtype and reads its side list, labels and label rectangle
 * from the dictionary on each call.
 */
package unnamed;

import java.util.ArrayList;

public class DockedWidget extends PdfObjectWrapper {

	public DockedWidget(PdfDictionary annEntry) {
		super(PdfName.SUBTYPE_DOCKED, annEntry);
	}

	public boolean isLeft() {
		return this.hasSide("Left");
	}

	public boolean isRight() {
		return this.hasSide("Right");
	}

	public boolean isTop() {
		return this.hasSide("Top");
	}

	public boolean isBottom() {
		return this.hasSide("Bottom");
	}

	/**
	 * Scans the SIDES array for a PdfName whose value equals side; for example, the names Left and
	 * Top make isLeft and isTop true. A missing array or entries that are not names give false.
	 */
	private boolean hasSide(String side) {
		PdfArray o = (PdfArray)this.getPdfObject().get(PdfName.SIDES);
		if (o != null) {
			int i = 0;
			while(true) {
				ArrayList lst = o.items;
				if (i >= lst.size()) {
					break;
				}
				Object x;
				String s;
				if (i < lst.size()) {
					x = lst.get(i);
					if (x instanceof PdfName) {
						s = ((PdfName)x).value;
						if (side.equals(s)) {
							return true;
						}
					}
				}
				s = null;
				if (side.equals(s)) {
					return true;
				}
				++i;
			}
		}
		return false;
	}

	public String getPrimaryLabel() {
		return this.getPdfObject().getAsString(PdfName.PRIMARY_LABEL);
	}

	public String getSecondaryLabel() {
		return this.getPdfObject().getAsString(PdfName.SECONDARY_LABEL);
	}

	public PdfRectangle getLabelInfo() {
		PdfArray x = (PdfArray)this.getPdfObject().get(PdfName.LABEL_RECT);
		// Returns null when the dictionary has no label rectangle array.
		return x != null ? new PdfRectangle(x) : null;
	}
}
