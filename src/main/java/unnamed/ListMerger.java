package unnamed;

import java.util.List;

public interface ListMerger {

	/**
	 * Raw List types, so element types are not checked at compile time.
	 */
	public void merge(List out, List from) ;

	/*
	 * Returns the name for this list-merger.
	 */
	String getName( );
}
