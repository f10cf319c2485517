// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.models.Shape (library not served): the form of a piece.
package nl.dionsegijn.konfetti.core.models;

public interface Shape {

    final class Square implements Shape {
        public static final Square INSTANCE = new Square();
    }

    final class Circle implements Shape {
        public static final Circle INSTANCE = new Circle();
    }
}
