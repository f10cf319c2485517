/*
 * View holder that only passes a PdfPageRef to BaseViewHolder's constructor.
 */
package unnamed;

public final class ViewStateHolder extends BaseViewHolder {
	public ViewStateHolder(PdfPageRef pdfPageRef) {
		super(pdfPageRef);
	}
}
