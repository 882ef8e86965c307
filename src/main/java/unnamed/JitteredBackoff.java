/*
 * Produces retry delays that grow by growthFactor up to maxDelay, each with random jitter. Every
 * public field must be set before nextDelay is called.
 */
package unnamed;

import java.util.Random;

public final class JitteredBackoff {

    public double growthFactor;
    public double jitterRatio;
    public long lastDelay;
    public Random random;
    public long maxDelay;

    /**
     * Returns the previous delay plus or minus jitterRatio of it, and stores the grown delay for
     * the next call; lastDelay 1000, factor 2 and ratio 0.1 store 2000 and return a value from 900
     * up to 1100.
     */
    public final long nextDelay() {
        long l = this.lastDelay;
        this.lastDelay = Math.min(((long)(this.growthFactor * ((double)l))), this.maxDelay);
        double lowerBound = -this.jitterRatio * ((double)l);
        double upperBound = this.jitterRatio * ((double)l);
        Preconditions2.checkArgument(upperBound >= lowerBound);
        double jitter = this.random.nextDouble() * (upperBound - lowerBound) + lowerBound;
        return l + ((long)jitter);
    }
}
