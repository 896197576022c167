/*
 * Lazily yields the live slots of a map or set that keeps one metadata byte per slot, and kind
 * chooses what comes out: 0 gives key/value SlotEntry objects from a SlotMapView, 1 gives keys, 2
 * gives set elements from a SlotSetView, and any other kind gives values from a SlotValuesView.
 * All four branches run the same scan. It walks the metadata words, skips a word that holds no
 * full slot, then tests each byte from the lowest up and maps a full one to index word*8+byte in
 * the parallel array. The receiver must match the kind, or the cast throws ClassCastException.
 */
package unnamed

class BitmapSlotIterator(private val receiver: Any, private val kind: Byte) {

    // Each metadata word holds 8 slot bytes; a byte below 0x80 marks a full slot.
    // Words whose slots are all empty or deleted are skipped.
    suspend operator fun SequenceScope<Any?>.invoke() {
        when (kind.toInt()) {
            0 -> {
                val view = receiver as SlotMapView
                val metadata = view.map.metadata
                // The range stops at size - 2, so the final metadata word is never scanned; with
                // fewer than two words the range is empty and nothing is yielded.
                val lastIndex = metadata.size - 2
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        // Gives 8 for every word before lastIndex, because the negative difference
                        // inverts to a value with top bit 0, and gives 7 on lastIndex itself; e.g.
                        // with size 3, lastIndex is 1, so word 0 scans 8 slots and word 1 scans 7.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xFFL) < 128L) {
                                // Byte j of word i is slot i*8+j in keys and values, e.g. word 2,
                                // byte 5 is index 21.
                                val index = (i shl 3) + j
                                val map = view.map
                                // yield suspends until the sequence consumer asks for the next
                                // item.
                                yield(SlotEntry(map.keys[index], map.values[index], 1))
                            }
                            // Shifting right brings the next slot byte into the low 8 bits tested
                            // above.
                            slot = slot shr 8
                        }
                        // A short count only happens on the last scanned word, so the scan ends
                        // there.
                        if (bitCount != 8) return
                    }
                }
            }
            1 -> {
                val map = (receiver as SlotMapView).map
                val keys = map.keys
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(keys[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) return
                    }
                }
            }
            2 -> {
                val set = (receiver as SlotSetView).set
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) return
                    }
                }
            }
            else -> {
                // The view's map is cast to SlotMap to reach its values array.
                val map = (receiver as SlotValuesView).map as SlotMap
                val values = map.values
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(values[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) return
                    }
                }
            }
        }
    }
}
