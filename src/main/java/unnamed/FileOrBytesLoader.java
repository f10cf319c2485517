/*
 * kind 0, as in INSTANCE_BYTES, accepts any model and builds its fetcher with mode 1. kind 1
 * builds from a File with mode 0. Other kinds handle nothing and return null. Both kinds key the
 * load on the model itself.
 */
package unnamed;

import java.io.File;

/** Builds load data for any model, or for File models when kind is 1. */
public final class FileOrBytesLoader implements ModelLoader {

  public static final FileOrBytesLoader INSTANCE_BYTES =
      new FileOrBytesLoader(0);

  public final int kind;

  public FileOrBytesLoader(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean handles(Object model) {
    switch (kind) {
      case 0:
        return true;
      case 1:
        // A non-File model throws ClassCastException here instead of returning false.
        File file = (File) model;
        return true;
      default:
        return false;
    }
  }

  @Override
  public LoadData buildLoadData(
      Object model, int width, int height, LoadOptions options) {

    switch (kind) {
      case 0:
        return new LoadData(new ModelKey(model), new ModelDataFetcher(model, 1));
      case 1:
        File file = (File) model;
        return new LoadData(new ModelKey(file), new ModelDataFetcher(file, 0));
      default:
        return null;
    }
  }
}
