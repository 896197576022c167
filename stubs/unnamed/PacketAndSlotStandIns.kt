// Stand-ins, written for this program under the names StringResources uses, for three library
// pieces: kotlinx.serialization's polymorphic base (SerialWriter, PolymorphicBase), smbj's packet
// bytes (PacketData, PacketBounds, PacketBuffer, BufferException, PacketException) and Jetpack
// Compose runtime's slot writer (SlotTableWriter with GroupAnchor, AnchorSearch, GroupSourceInfo,
// ComposerErrors, IntListBuffer). The slot writer keeps Compose's record layout (five ints per group:
// key, flags, parent, size, data anchor) but no gap buffers: its gaps always sit at the end.
package unnamed

class SerialWriter

/** A polymorphic base type; [keyType] names the class its subtypes extend. */
class PolymorphicBase(private val baseClass: Any) {
    fun keyType(): Any = baseClass
}

class BufferException(message: String) : Exception(message)

class PacketException(message: String, cause: Throwable?) : RuntimeException(message, cause)

class PacketBounds(private val start: Int, private val end: Int) {
    fun start(): Int = start
    fun end(): Int = end
}

/** Bytes read from [lastOffset] on. */
class PacketBuffer(private val data: ByteArray) {
    @JvmField var lastOffset: Int = 0

    @Throws(BufferException::class)
    fun readRaw(length: Int, target: ByteArray) {
        if (lastOffset + length > data.size) throw BufferException("Underflow")
        System.arraycopy(data, lastOffset, target, 0, length)
        lastOffset += length
    }
}

interface PacketData {
    fun buffer(): PacketBuffer
    fun bounds(): PacketBounds
}

class GroupAnchor(@JvmField var location: Int)

class GroupSourceInfo

object AnchorSearch {
    /** The index of the first anchor at or after [location] among the first [size] groups' anchors. */
    @JvmStatic
    fun locationOf(anchors: ArrayList<*>, location: Int, size: Int): Int {
        var low = 0
        var high = anchors.size
        while (low < high) {
            val mid = (low + high) ushr 1
            if ((anchors[mid] as GroupAnchor).location < location) low = mid + 1 else high = mid
        }
        return low
    }
}

object ComposerErrors {
    @JvmStatic
    fun reportError(message: String) {
        throw IllegalStateException(message)
    }
}

/** A growable list of ints. */
class IntListBuffer(capacity: Int) {
    @JvmField var content = IntArray(capacity)
    @JvmField var size = 0
}

class SlotTableWriter {
    @JvmField var groups = IntArray(0)
    @JvmField var slots = arrayOfNulls<Any?>(0)
    @JvmField var currentGroup = 0
    @JvmField var currentSlot = 0
    @JvmField var parent = -1
    @JvmField var nodeCount = 0
    @JvmField var groupGapStart = 0
    @JvmField var slotsGapStart = 0
    @JvmField var slotsGapLen = 0
    @JvmField var slotsGapOwner = 0
    @JvmField val anchors = ArrayList<Any?>()
    @JvmField var sourceInformation: HashMap<Any?, Any?>? = null
    private val parents = ArrayList<Int>()

    fun size(): Int = groups.size / 5

    fun groupIndexToAddress(index: Int): Int = index

    fun groupSize(index: Int): Int = groups[groupIndexToAddress(index) * 5 + 3]

    fun dataIndex(address: Int, groups: IntArray): Int =
        if (address * 5 < groups.size) groups[address * 5 + 4] else slots.size

    fun parentOf(index: Int, groups: IntArray): Int = groups[index * 5 + 2]

    fun insertGroups(count: Int) {
        val at = currentGroup * 5
        groups = groups.copyOfRange(0, at) + IntArray(count * 5) + groups.copyOfRange(at, groups.size)
        groupGapStart = size()
    }

    fun insertSlots(count: Int, group: Int) {
        val grown = arrayOfNulls<Any?>(slots.size + count)
        System.arraycopy(slots, 0, grown, 0, currentSlot)
        System.arraycopy(slots, currentSlot, grown, currentSlot + count, slots.size - currentSlot)
        slots = grown
        slotsGapStart = slots.size
        slotsGapOwner = size()
    }

    fun moveGroupGapTo(index: Int) {
        groupGapStart = index
    }

    fun moveSlotGapTo(index: Int, group: Int) {
        slotsGapStart = index
        slotsGapOwner = group
    }

    fun fixParentAnchorsFor(index: Int) {
        val end = index + (if (index >= 0) groupSize(index) else size())
        var child = index + 1
        while (child < end) {
            groups[child * 5 + 2] = index
            child += maxOf(1, groupSize(child))
        }
    }

    fun markGroup(index: Int) {
        groups[index * 5 + 1] = groups[index * 5 + 1] or 0x4000000
    }

    fun startGroup() {
        parents.add(parent)
        parent = currentGroup
        currentGroup++
    }

    fun endGroup() {
        currentGroup = if (parent >= 0) parent + groupSize(parent) else size()
        parent = if (parents.isEmpty()) -1 else parents.removeAt(parents.size - 1)
    }

    fun skipToGroupEnd() {
        currentGroup = if (parent >= 0) parent + groupSize(parent) else size()
    }

    fun advanceBy(amount: Int) {
        currentGroup += amount
    }

    /** Removes the group at the cursor; true when anchors went with it. */
    fun removeGroup(): Boolean {
        val count = groupSize(currentGroup)
        return removeGroups(currentGroup, count)
    }

    fun removeGroups(start: Int, count: Int): Boolean {
        groups = groups.copyOfRange(0, start * 5) + groups.copyOfRange((start + count) * 5, groups.size)
        var removed = false
        val iterator = anchors.iterator()
        while (iterator.hasNext()) {
            val anchor = iterator.next() as GroupAnchor
            if (anchor.location >= start + count) {
                anchor.location -= count
            } else if (anchor.location >= start) {
                iterator.remove()
                removed = true
            }
        }
        return removed
    }

    fun removeSlots(start: Int, count: Int, group: Int) {
        val shrunk = arrayOfNulls<Any?>(slots.size - count)
        System.arraycopy(slots, 0, shrunk, 0, start)
        System.arraycopy(slots, start + count, shrunk, start, slots.size - start - count)
        slots = shrunk
    }

    companion object {
        /** A data index after the gap is stored as a negative distance from the end. */
        @JvmStatic
        fun dataIndexToDataAnchor(index: Int, gapStart: Int, gapLen: Int, capacity: Int): Int =
            if (index > gapStart) -(capacity - gapLen - index + 1) else index
    }
}
