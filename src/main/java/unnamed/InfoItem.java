package unnamed;

import java.io.Serializable;

/**
 * One page of the background remover's how-to list: a heading, a text and one or two pictures
 * (a second picture gets the two-picture row).
 */
public class InfoItem implements Serializable {
    public String heading;
    public String desc;
    public String imagePathOne;
    public String imagePathTwo;

    public String getHeading() {
        return heading;
    }

    public String getDesc() {
        return desc;
    }

    public String getImagePathOne() {
        return imagePathOne;
    }

    public String getImagePathTwo() {
        return imagePathTwo;
    }
}
