/*
 * Presents bytes spread over several array ranges as one byte string, using the two halves of
 * directory to turn a logical position into a segment's array and offset. Reads, comparisons,
 * hashing and digests walk the segments in order without joining them. Text and string forms first
 * copy everything into one array through toByteString. The s override hands the arrays themselves
 * to a Buffer as shared segments. The cached hash in hashCode relies on segments and directory
 * never being reassigned.
 */
package app.io

import java.security.MessageDigest
import okio.Buffer
import okio.Segment

/**
 * An immutable sequence of bytes stored in ranges of shared arrays. The bytes of each segment
 * are located through [directory], so the arrays can be handed to a [Buffer] without copying.
 */
class SegmentedByteString(
  @field:Transient

  /** Data for each segment, in order. */
  val segments: Array<ByteArray>,

  @field:Transient

  /**
   * Twice as long as [segments]. For each index `i`, `directory[i]` is the offset one past the
   * last byte of `segments[i]` in this byte string, and `directory[segments.size + i]` is the
   * position of that segment's first byte within `segments[i]`.
   *
   * For example, if `segments[0]` contains 50 bytes, `segments[1]` contains 75 bytes, and
   * `segments[2]` contains 175 bytes, then the first half of this array is `{ 50, 125, 300 }`.
   */
  val directory: IntArray
) : h_2(h_2.d.c) {
  /**
   * The last end offset in the first half of directory is the total byte count, for example 300 in
   * the documented example.
   */
  override fun i(): Int = directory[segments.size - 1]

  /**
   * a, j and q, like toString below, build a full copy with toByteString on every call and
   * delegate to it.
   */
  override fun a(): String = toByteString().a()

  override fun j(): String = toByteString().j()

  override fun q(): h_2 = toByteString().q()

  /**
   * Feeds each segment's range to the digest in order, so the result matches digesting the joined
   * bytes. segmentOffset carries the previous end offset, so each length is the difference of two
   * adjacent directory entries.
   */
  override fun g(algorithm: String): h_2 {
    val digest = MessageDigest.getInstance(algorithm)
    var segmentOffset = 0
    segments.indices.forEach { s ->
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      digest.update(
        segments[s], segmentPos, nextSegmentOffset - segmentOffset
      )
      segmentOffset = nextSegmentOffset
    }
    return h_2(digest.digest())
  }

  /**
   * Allocates i() bytes and copies each segment's range in order. Each call returns a new array,
   * which k passes on unchanged.
   */
  fun toByteArray(): ByteArray {
    val result = ByteArray(i())
    var resultPos = 0
    var segmentOffset = 0
    segments.indices.forEach { s ->
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
      resultPos += segmentSize
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  override fun k(): ByteArray = toByteArray()

  override fun l(pos: Int): Byte {
    b_2.b(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = qs.c_2.a(this, pos)
    // Segment 0 starts at offset 0; any other segment starts where the previous one ends. With
    // sizes 50, 75 and 175, index 1 and pos 60 give segmentOffset 50, so the byte is read 10 past
    // that segment's start position.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun m(
    offset: Int,
    other: h_2,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Returns false rather than throwing when the range does not fit in this string. otherOffset
    // is left for other's o to check.
    if (offset < 0 || offset > i() - byteCount) return false
    var otherOffset = otherOffset
    val limit = offset + byteCount
    var s = qs.c_2.a(this, offset)
    var pos = offset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      // Each step stops at the end of the current segment or at limit. With sizes 50 and 75,
      // offset 40 and byteCount 30 take 10 bytes from segment 0 and then 20 from segment 1, when s
      // starts at 0.
      val stepSize = minOf(limit, segmentOffset + segmentSize) - pos
      if (!other.o(
          otherOffset, segments[s],
          pos - segmentOffset + segmentPos, stepSize
        )
      ) {
        return false
      }
      otherOffset += stepSize
      pos += stepSize
      s++
    }
    return true
  }

  override fun o(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Both ranges are checked up front, so the loop never indexes outside this string or other. A
    // false result does not say which check failed.
    if (offset < 0 || offset > i() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }
    var otherOffset = otherOffset
    val limit = offset + byteCount
    var s = qs.c_2.a(this, offset)
    var pos = offset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - pos
      if (!b_2.a(
          segments[s], pos - segmentOffset + segmentPos,
          other, otherOffset, stepSize
        )
      ) {
        return false
      }
      otherOffset += stepSize
      pos += stepSize
      s++
    }
    return true
  }

  override fun s(
    buffer: Buffer,
    offset: Int,
    byteCount: Int
  ) {
    // No range check is done here, so the caller must keep offset and byteCount within this
    // string.
    var offset = offset
    val limit = offset + byteCount
    var s = qs.c_2.a(this, offset)
    while (offset < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - offset
      // Passing true for shared and false for owner keeps the buffer from writing into an array
      // this string still reads.
      val pos = offset - segmentOffset + segmentPos
      // Shares the segment's array instead of copying it.
      val nextSegment = Segment(
        segments[s],
        pos, pos + stepSize, true, false
      )
      // With an empty buffer, the new segment is linked to itself through f and g and becomes a_4.
      // Otherwise it is passed to b on head's g.
      val head = buffer.a_4
      if (head == null) {
        nextSegment.g = nextSegment
        nextSegment.f = nextSegment.g
        buffer.a_4 = nextSegment.f
      } else {
        head.g!!.b(nextSegment)
      }
      offset += stepSize
      s++
    }
    // b grows once by the whole byteCount after the loop, not per step.
    buffer.b = buffer.b + byteCount
  }

  /**
   * Because segments and directory are transient, Java serialization of this object writes the
   * copy from toByteString instead.
   */
  private fun writeReplace(): Any = toByteString()

  /**
   * Matches any h_2 with the same i() whose bytes agree through m, so equality depends on content
   * and not on how the bytes are split into segments.
   */
  override fun equals(other: Any?) =
    other === this || other is h_2 && other.i() == i() &&
      m(0, other, 0, i())

  override fun hashCode(): Int {
    // a_4 caches the result, and 0 means not yet computed. Content whose hash is 0 is therefore
    // recomputed on every call.
    var result = a_4
    if (result != 0) return result

    // Starts at 1 and folds in each byte as 31 * result + byte across segments in order, so the
    // value does not depend on segment boundaries.
    result = 1
    var segmentOffset = 0
    segments.indices.forEach { s ->
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      var i = segmentPos
      val limit = segmentPos + (nextSegmentOffset - segmentOffset)
      while (i < limit) {
        result = 31 * result + segments[s][i]
        i++
      }
      segmentOffset = nextSegmentOffset
    }
    a_4 = result
    return result
  }

  override fun toString() = toByteString().toString()

  fun toByteString(): h_2 = h_2(toByteArray())
}
