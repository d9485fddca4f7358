/*
 * Bundles many unrelated roles in one object; the constructor picks kind and decides how the three
 * slots payload, index and holder are read. Each method casts those slots directly, so it only
 * works on a holder built by a matching constructor. For kind 1, searchForTimestamp walks the
 * input frame by frame through findPosition; for other kinds it scans fixed-size packets in a
 * peeked buffer, which onSeekFinished then empties. Other roles cover a growable key/value array,
 * a bounded queue with duplicate removal, a cursor over a SparseArray, typed preference lookup, a
 * click handler that opens a details screen, and sending a position-change event.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import app.ads.AppConfig
import app.events.PositionChangeEvent
import app.gifs.OnItemClickListener
import app.interceptor.Chain
import app.interceptor.Request
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity
import com.app.gallery.wallpaper.Activity.Activity_TopMain
import com.bumptech.glide.manager.w_2
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.ExtractorInput
import com.google.android.gms.internal.ads.EH
import com.google.android.gms.internal.ads.Gv
import com.google.android.gms.internal.ads.In
import com.google.android.gms.internal.ads.JH
import com.google.android.gms.internal.ads.SampleNumberHolder
import com.google.android.gms.internal.ads.AnalyticsCollector
import com.google.android.gms.internal.ads.Kq
import com.google.android.gms.internal.ads.FlacStreamMetadata
import com.google.android.gms.internal.ads.Lx
import com.google.android.gms.internal.ads.ParsableByteArray
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.Sx
import com.google.android.gms.internal.ads.Tt
import com.google.android.gms.internal.ads.X8
import com.google.android.gms.internal.ads.a8
import com.google.android.gms.internal.ads.c5
import com.google.android.gms.internal.ads.db
import com.google.android.gms.internal.ads.g6
import com.google.android.gms.internal.ads.gm
import com.google.android.gms.internal.ads.jq
import com.google.android.gms.internal.ads.kJ
import com.google.android.gms.internal.ads.ny
import com.google.android.gms.internal.ads.o9
import com.google.android.gms.internal.ads.TimestampSearchResult
import com.google.android.gms.internal.ads.TimestampSeeker
import com.safedk.android.utils.Logger
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService

// Multi-purpose holder; what payload, index and holder mean depends on kind.
open class MediaHolder : TimestampSeeker, gm, OnItemClickListener, Chain {
    /**
     * Set by each constructor; only the char- and byte-marker constructors take it from the
     * caller. searchForTimestamp and onSeekFinished branch on it.
     */
    var kind: Int = 0
    var payload: Any? = null
    /**
     * Depending on kind this is a sync code, stream id, entry count, queue counter, cursor
     * position, reason or type selector; put, enqueue and floorValue change it as they run.
     */
    var index: Int = 0
    var holder: Any? = null

    // Only the kind is set; the char just selects this overload.
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * Preference entry: index picks the read in getPreference (1 boolean, 2 long, 3 double, any
     * other value string) and holder is the default value.
     */
    constructor(value: Any?, name: String?, type: Int) {
        this.kind = 6
        this.payload = name
        this.holder = value
        this.index = type
    }

    /**
     * Position-change entry for zza_3: index is the reason, and payload and holder are the two o9
     * values passed to PositionChangeEvent in that order.
     */
    constructor(index: Int, first: o9, start: o9) {
        this.kind = 8
        this.index = index
        this.payload = first
        this.holder = start
    }

    /**
     * The kind and format parameters are not stored, and kind is always 3. A null list becomes an
     * empty list; otherwise payload is a read-only view, so later changes to the caller's list
     * still show through it.
     */
    constructor(kind: Int, format: String?, times: Int, key: java.util.ArrayList<*>?, endFence: ByteArray?) {
        this.kind = 3
        this.index = times
        this.payload = if (key == null) {
            Collections.emptyList<Any>()
        } else {
            Collections.unmodifiableList(key)
        }
        this.holder = endFence
    }

    /**
     * Used by runAsync, which reads an ExecutorService from field f of the manager in holder.
     */
    constructor(manager: w_2, data: ByteArray) {
        this.kind = 5
        this.holder = manager
        this.payload = data
    }

    /**
     * Kind 1 seeker: findPosition compares index with the first two peeked bytes, and the
     * SampleNumberHolder is passed to Tt.J; findPosition returns its sampleNumber.
     */
    constructor(streamInfo: FlacStreamMetadata, syncCode: Int) {
        this.kind = 1
        this.payload = streamInfo
        this.index = syncCode
        this.holder = SampleNumberHolder()
    }

    // The byte just selects this overload.
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 7 gets the same empty table as the capacity constructor with capacity 4, which is
        // eight slots. Any other kind gets a fresh lock object in payload and an empty queue in
        // holder; enqueue and removeDuplicate lock on that object.
        when (kind) {
            7 -> {
                this.kind = 7
                this.payload = arrayOfNulls<Any?>(4 + 4)
                this.index = 0
            }
            else -> {
                this.payload = Any()
                this.holder = LinkedList<g6>()
            }
        }
    }

    /**
     * Kind 2 seeker: index is passed to Tt.v for each packet. The ParsableByteArray in holder is
     * reused by every search and emptied by onSeekFinished.
     */
    constructor(streamId: Int, converter: jq) {
        this.kind = 2
        this.index = streamId
        this.payload = converter
        this.holder = ParsableByteArray()
    }

    /**
     * Room for capacity entries of two slots each; put grows the array when it is full.
     */
    constructor(capacity: Int) {
        this.kind = 7
        // Entry i keeps its key at slot 2i and its value at 2i+1, and index counts the stored
        // entries.
        this.payload = arrayOfNulls<Any?>(capacity + capacity)
        this.index = 0
    }

    constructor(source: JH) {
        this.kind = 9
        this.payload = SparseArray<Any?>()
        this.holder = source
        // The cursor starts at -1 so floorValue knows it has not been placed yet.
        this.index = -1
    }

    constructor(interceptors: java.util.ArrayList<*>, times: Int, interp: Request?) {
        this.kind = 12
        this.payload = interceptors
        this.index = times
        this.holder = interp
    }

    /**
     * Click handler: an index of 1 sends items to the live list in onItemClick and any other value
     * to the photo list. payload is the image type string passed to the details screen.
     */
    constructor(activity: Activity_TopMain, mediaType: Int, imageType: String?) {
        this.kind = 11
        this.holder = activity
        this.index = mediaType
        this.payload = imageType
    }

    /**
     * Only submitting the task to the executor runs under the lock on this; the task itself runs
     * later on the executor's thread.
     */
    @Synchronized open fun runAsync() {
        ((this.holder as w_2).f as ExecutorService).execute(c5(this, 7))
    }

    /**
     * Stores the list in a shared AppConfig field and also passes it in the intent extras, clears
     * the dashboard flag, and then starts the details screen from the activity in holder.
     */
    override fun onItemClick(items: java.util.ArrayList<*>?, position: Int) {
        if (this.index == 1) {
            AppConfig.liveDetailsList = items
        } else {
            AppConfig.photoDetailsList = items
        }
        val activity = this.holder as Activity_TopMain
        AppConfig.onDashboard = false
        val intent = Intent(activity, Wallpaper4KDetailsActivity::class.java)
        intent.putExtra("POSITION", position)
        intent.putExtra("array", items)
        intent.putExtra("imgType", this.payload as String?)
        safedkStartActivity(activity, intent)
    }

    open fun build(): PlaybackResult {
        val missing = ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // holder must hold a Long here because it is unboxed into the result.
        return PlaybackResult(this.index, this.holder as Long, this.payload as String?)
    }

    open fun getFlags(): Int {
        if (this.index == 2)
            return 2048
        else if (this.index == 3)
            return 512
        else
        return 0
    }

    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
        when (this.kind) {
            1 -> {
                // Kind 1 reads two frame positions and checks the target against both: one at the
                // current peek point, and one at least max(6, minFrameSize) bytes further on.
                val currentPosition = input.position
                val firstTimestamp = findPosition(input)
                val firstPeekPosition = input.getPeekPosition()
                input.advancePeekPosition(Math.max(6, (this.payload as FlacStreamMetadata).minFrameSize), false)
                val secondTimestamp = findPosition(input)
                val secondPeekPosition = input.getPeekPosition()
                // The target falls between the two frames, so the result has type 0, the sentinel
                // time and the first frame's peek position. Example: first 1000, second 2000,
                // target 1500 returns here.
                if (firstTimestamp <= targetTimestamp && secondTimestamp > targetTimestamp) {
                    return TimestampSearchResult(0, -9223372036854775807L, firstPeekPosition)
                }
                // If the second frame is not past the target, the result is type -2 with the
                // second frame's values. Otherwise the first frame is already past it, giving type
                // -1 with the starting position.
                return if (secondTimestamp <= targetTimestamp) TimestampSearchResult(-2, secondTimestamp, secondPeekPosition)
                else TimestampSearchResult(-1, firstTimestamp, currentPosition)
            }
            else -> {
                val currentPosition = input.position
                // Peeks at most 112800 bytes, which is 600 packets of 188, and fewer near the end
                // of the input. Example: with 50000 bytes left, the buffer is 50000 bytes.
                val bufferSize = Math.min(112800L, input.length - currentPosition).toInt()
                val packetBuffer = this.holder as ParsableByteArray
                packetBuffer.reset(bufferSize)
                input.peekFully(packetBuffer.data, 0, bufferSize, false)
                val limit = packetBuffer.limit
                var endOfLastPacket = -1L
                var lastPts = -9223372036854775807L
                var startOfLastPacket = -1L

                // Each pass handles one 188-byte packet. The loop stops when fewer than 188 bytes
                // remain or the next sync byte sits too close to the limit.
                while (packetBuffer.bytesLeft() >= 188) {
                    val data = packetBuffer.data
                    // Scan forward to the next sync byte (0x47).
                    var syncPosition = packetBuffer.position
                    while (syncPosition < limit && data[syncPosition].toInt() != 71) {
                        syncPosition++
                    }
                    val packetEnd = syncPosition + 188
                    if (packetEnd > limit) {
                        break
                    }
                    // Only packets where Tt.v returns something other than the sentinel update
                    // lastPts and startOfLastPacket. All packets still advance the buffer position
                    // and endOfLastPacket.
                    val pts = Tt.v(packetBuffer, syncPosition, this.index)
                    if (pts != -9223372036854775807L) {
                        val timeUs = (this.payload as jq).adjustTsTimestamp(pts)
                        // This is the first value past the target. If no earlier value was seen,
                        // the result is type -1 with this value; otherwise it seeks to the start
                        // of the previous value's packet.
                        if (timeUs > targetTimestamp) {
                            return if (lastPts == -9223372036854775807L) {
                                TimestampSearchResult(-1, timeUs, currentPosition)
                            } else {
                                TimestampSearchResult(0, -9223372036854775807L, currentPosition + startOfLastPacket)
                            }
                        }
                        startOfLastPacket = syncPosition.toLong()
                        // A value less than 100000 below the target is close enough, so the search
                        // seeks to this packet's start. Example: with target 500000, a value of
                        // 450000 returns here, while 350000 keeps scanning.
                        if (100000L + timeUs > targetTimestamp) {
                            return TimestampSearchResult(0, -9223372036854775807L, currentPosition + startOfLastPacket)
                        }
                        lastPts = timeUs
                    }
                    packetBuffer.setPosition(packetEnd)
                    endOfLastPacket = packetEnd.toLong()
                }
                // Every value seen was at least 100000 below the target, so the result is type -2
                // with the last value and the end of the last packet read. If no value was found,
                // it returns the no-timestamp result.
                return if (lastPts != -9223372036854775807L) TimestampSearchResult(-2, lastPts, currentPosition + endOfLastPacket) else TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
            }
        }
    }

    /**
     * Moves the cursor back while its key is above the given key, then forward while the next key
     * is still at or below it. It returns the value at the last key not above key, or the first
     * entry if key is below every key. Example: keys 0, 10, 20, cursor 0, key 15 moves to 10.
     */
    open fun floorValue(key: Int): Any? {
        if (this.index == -1) {
            this.index = 0
        }

        while (this.index > 0 && key < (this.payload as android.util.SparseArray<*>).keyAt(this.index)) {
            this.index --
        }

        while (this.index < (this.payload as android.util.SparseArray<*>).size() - 1 && key >= (this.payload as android.util.SparseArray<*>).keyAt(this.index + 1)) {
            this.index ++
        }

        return (this.payload as android.util.SparseArray<Any?>).valueAt(this.index)
    }

    /**
     * Keeps at most 10 entries by dropping the oldest before adding. Each entry takes the next
     * number from index, which starts at 0 and is never reset, and entry.c() is called before the
     * entry joins the queue.
     */
    open fun enqueue(entry: g6) {
        synchronized(this.payload!!) {
            val queue = this.holder as LinkedList<g6>

            if (queue.size >= 10) {
                zzo.zze("Queue is full, current size = ${queue.size}")
                queue.removeAt(0)
            }

            entry.l = this.index ++
            entry.c()
            queue.add(entry)
        }
    }

    // Appends a key/value pair, growing the backing array when needed.
    open fun put(key: Any?, value: Any?) {
        // Example: with 3 entries stored, a fourth needs 8 slots. A 6-slot array is grown, while
        // an 8-slot array is used as is.
        val required = (this.index + 1) * 2
        val entries = this.payload as Array<Any?>
        val length = entries.size
        if (required > length) {
            // The array is grown only when it is too small, to the size Lx.expandedCapacity picks from the
            // current and required lengths.
            this.payload = Arrays.copyOf(entries, Lx.expandedCapacity(length, required))
        }
        Gv.checkEntryNotNull(key, value)
        val grown = this.payload as Array<Any?>
        val count = this.index
        val offset = count + count
        grown[offset] = key
        grown[offset + 1] = value
        this.index = count + 1
    }

    /**
     * Removes at most one other entry that matches the given one. It compares field o when zzK()
     * is false, field q when zzK() is true and zzL() is false, and removes nothing when both are
     * true. The given entry itself is skipped by the identity check.
     */
    open fun removeDuplicate(entry: g6) {
        synchronized(this.payload!!) {
            val iterator = (this.holder as LinkedList<g6>).iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()

                if (!zzv.zzp().d().zzK()) {
                    if (entry != item && item.o.equals(entry.o)) {
                        iterator.remove()
                        return
                    }
                } else if (!zzv.zzp().d().zzL() && entry != item && item.q.equals(entry.q)) {
                    iterator.remove()
                    return
                }
            }
        }
    }

    /**
     * Steps the peek position one byte at a time until the first two bytes equal the code in index
     * and Tt.J accepts the bytes peeked there, or until the position is within 6 bytes of the end.
     * On a match the peek stays at the frame start and the holder's sample number is returned; at
     * the end it skips the rest and returns totalSamples.
     */
    open fun findPosition(input: ExtractorInput): Long {
        var length = input.length
        var positionHolder = this.holder as SampleNumberHolder
        var streamInfo = this.payload as FlacStreamMetadata

        while (true) {
            val peekPosition = input.getPeekPosition()
            length = input.length
            positionHolder = this.holder as SampleNumberHolder
            streamInfo = this.payload as FlacStreamMetadata
            if (peekPosition >= length - 6L) {
                break
            }
            val currentOffset = input.getPeekPosition()

            val headerBuffer = ByteArray(2)
            input.peekFully(headerBuffer, 0, 2, false)

            val syncCode = ((headerBuffer[0].toInt() and 0xff) shl 8) or (headerBuffer[1].toInt() and 0xff)
            val expectedSyncCode = this.index

            if (syncCode == expectedSyncCode) {
                val frameHeader = ParsableByteArray(16)
                System.arraycopy(headerBuffer, 0, frameHeader.data, 0, 2)

                val buffer = frameHeader.data
                var totalBytesRead = 0
                // Peeks up to 14 more bytes after the two sync bytes. A short read near the end
                // stops early, and setLimit then records how many bytes arrived.
                while (totalBytesRead < 14) {
                    val bytesRead = input.peek(2 + totalBytesRead, 14 - totalBytesRead, buffer)
                    if (bytesRead == -1) {
                        break
                    }
                    totalBytesRead += bytesRead
                }

                frameHeader.setLimit(totalBytesRead)
                input.peekBufferPosition = 0
                // Rewinds the peek position to currentOffset, undoing the bytes peeked for this
                // candidate, so the one-byte step below starts from there.
                input.advancePeekPosition((currentOffset - input.position).toInt(), false)
                if (Tt.J(frameHeader, streamInfo, expectedSyncCode, positionHolder)) {
                    break
                }
            } else {
                input.peekBufferPosition = 0
                input.advancePeekPosition((currentOffset - input.position).toInt(), false)
            }

            input.advancePeekPosition(1, false)
        }

        if (input.getPeekPosition() >= -6L + length) {
            input.advancePeekPosition((length - input.getPeekPosition()).toInt(), false)
            return streamInfo.totalSamples
        }
        return positionHolder.sampleNumber
    }

    /**
     * holder is checked again after ny.c, which is given this object. If a failure is present at
     * that point, it is thrown instead of returning the result.
     */
    open fun getResult(): ny {
        val failure = this.holder as Sx?

        if (failure != null) {
            throw failure.a()
        }

        val result = ny.c(this.index, this.payload as Array<Any?>, this)
        val laterFailure = this.holder as Sx?
        if (laterFailure != null) {
            throw laterFailure.a()
        }
        return result
    }

    /**
     * With no source, returns the default in holder, unless X8.b holds a value, which raises
     * ClassCastException. Otherwise index picks the typed read, and a catch reads a value of
     * another stored type as a string or int. Example: a long preference stored as an int comes
     * back through getInt as a Long.
     */
    open fun getPreference(): Any? {
        val source = X8.a.get() as a8?
        val fallback = this.holder

        if (source == null) {
            if (X8.b.get() != null) {
                throw ClassCastException()
            }
            return fallback
        }

        val name = this.payload as String?
        when (this.index - 1) {
            0 -> {
                val defaultValue = fallback as Boolean
                try {
                    return source.a.getBoolean(name, defaultValue)
                } catch (ignored: ClassCastException) {
                    return java.lang.Boolean.valueOf(source.a.getString(name, defaultValue.toString()))
                }
            }
            1 -> {
                val defaultValue = fallback as Long
                try {
                    return source.a.getLong(name, defaultValue)
                } catch (ignored: ClassCastException) {
                    return source.a.getInt(name, defaultValue.toInt()).toLong()
                }
            }
            2 -> {
                val defaultValue = fallback as Double
                try {
                    return source.a.getFloat(name, defaultValue.toFloat()).toDouble()
                } catch (ignored: ClassCastException) {
                    return java.lang.Double.valueOf(source.a.getString(name, defaultValue.toString()))
                }
            }
            else -> {
                return source.a.getString(name, fallback as String?)
            }
        }
    }

    override fun zza_3(listener: Any?) {
        val collector: AnalyticsCollector = listener as AnalyticsCollector

        val reason = this.index
        // Reason 1 also clears the flag isSeeking before the position change is sent.
        if (reason == 1) {
            collector.isSeeking = false
        }
        val player: EH = collector.player
        val periodTracker = collector.mediaPeriodQueueTracker
        // The current media period is recomputed first because the event time built on the next
        // line is derived from it.
        periodTracker.currentPlayerMediaPeriod = In.findCurrentPlayerMediaPeriodInQueue(player, (periodTracker.mediaPeriodQueue as Rx), (periodTracker.playingMediaPeriod as kJ), (periodTracker.period as db))
        val eventTime = collector.generateCurrentPlayerMediaPeriodEventTime()
        // Event type 11 carries the reason together with the o9 values from payload and holder, in
        // that order.
        collector.sendEvent(eventTime, 11, PositionChangeEvent(eventTime, reason, (this.payload as o9), (this.holder as o9)))
    }

    /**
     * Kind 1 keeps no packet buffer. Every other kind empties the ParsableByteArray in holder, and
     * the next search resets it to its own size.
     */
    override fun onSeekFinished() {
        when (this.kind) {
            1 -> {
                return
            }
        }
        (this.holder as ParsableByteArray).reset(0, Kq.EMPTY_BYTE_ARRAY)
    }

    companion object {

        /**
         * Preference entries for getPreference: ofLong uses type 2 and ofBoolean type 1, with
         * value as the default returned when there is no source.
         */
        @JvmStatic
        fun ofLong(name: String?, value: Long): MediaHolder {
            return MediaHolder(value, name, 2)
        }

        @JvmStatic
        fun ofBoolean(name: String?, value: Boolean): MediaHolder {
            return MediaHolder(value, name, 1)
        }

        /**
         * Logs the call first, then starts the activity; a null intent is dropped after logging.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
