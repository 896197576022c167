/*
 * Walks a linked chain of entries from index.index, publishing each position to output and sending
 * its value through the scope.
 */
package unnamed

class SampleOffsetSearch(private val input: SampleSource, private val output: SampleSink) {
    suspend operator fun invoke(scope: SearchScope) {
        val index = input.index
        val offsets = index.offsets
        var i = index.index
        // A next field with all 31 bits set equals Int.MAX_VALUE and ends the chain.
        while (i != Int.MAX_VALUE) {
            val entry = offsets[i]
            // The next index is packed into bits 31..61 of the entry
            val next = ((entry shr 31) and 0x7FFFFFFFL).toInt()
            output.position = i
            scope.send(input.index.values[i])
            i = next
        }
    }
}
