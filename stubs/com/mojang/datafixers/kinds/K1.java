// Small working replacement for DataFixerUpper's K1 (type-constructor marker used by RecordCodecBuilder.Mu).
package com.mojang.datafixers.kinds;

public interface K1 {
}
