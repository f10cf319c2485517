/*
 * Three constants, auto, optimizeQuality and optimizeSpeed, with no fields or methods.
 */
package unnamed;

public enum  OptimizeType {
    auto,
    optimizeQuality,
    optimizeSpeed;
}
