// Stand-in for DataFixerUpper's Codec: saving is the game's part and is not rebuilt.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Float> FLOAT = new Codec<>() {
    };
}
