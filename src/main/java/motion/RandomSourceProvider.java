package motion;

import java.util.Random;

import sprite.ImageSource;

/**
 * Makes the picture of each new particle, with the motion's Random.
 */
public interface RandomSourceProvider {
    ImageSource generate(Random random);
}
