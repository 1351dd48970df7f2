/*
 * Encodes a raw 16-bit stereo PCM file into an AAC file of ADTS frames with an Android MediaCodec
 * encoder. configure must run first: it stores the rate and paths, sizes input chunks from
 * AudioRecord's minimum buffer size and sets up an AAC LC encoder at 100000 bit/s. encode then
 * works synchronously on the caller's thread. It feeds file chunks into the codec and writes each
 * ready output buffer with a seven-byte header. At the end it sends end of stream and drains the
 * last output.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 对音频进行编码
 */
public class AacEncoder {
    ExecutorService   executor;
    private int sampleRate = 16000;//采样率
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int channelCount = 2;//通道数
    /**
     * Minimum AudioRecord buffer in bytes; it is the codec's maximum input size, and encode reads
     * half of it per chunk, so each chunk fits.
     */
    private int bufferSize;
    private String outputPath = null;
    private String inputPath = null;
    MediaCodec codec;
    private boolean running = false;

    public void configure(int sampleRate,String inputPath,String aacPath) {
        //得到一个编码AAC格式的编码器
        this.sampleRate = sampleRate;
        this.inputPath = inputPath;
        this.outputPath = aacPath;
        executor = Executors.newCachedThreadPool();
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);//音频文件缓冲冲
        // Each 16-bit stereo frame is four bytes, so bufferSize / 4 counts sample frames, e.g.
        // 3584 bytes hold 896.
        Log.e("yuanBuffer","buffesize="+bufferSize+" nbsample="+bufferSize/4);
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建编码格式
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
        //type:应该是哪一种AAC编码
        //sampleRate: 采样率
        //channelCount：通道的个数
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        //设置编码规格(LC规格)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        //设置码率
        format.setInteger(MediaFormat.KEY_BIT_RATE, 100000);
        //最大输入大小
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);

        //第四个参数不为0就是编码
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public boolean start() {
        return encode();
    }

    public boolean encode() {
        // codec is null when creating the encoder failed, so encoding is refused with false.
        if (codec == null) {
            running = false;
            return false;
        }
        running = true;
        codec.start();

        try {
            FileInputStream fis = new FileInputStream(inputPath);
            FileOutputStream fos = new FileOutputStream(outputPath);
            MediaCodec.BufferInfo eInfo = new MediaCodec.BufferInfo();
            while (true) {
                long startTime = System.currentTimeMillis();
                byte[] data = new byte[bufferSize / 2];
                // read returns -1 at end of file, which sends control to the end-of-stream branch.
                int readSize = fis.read(data);

                if (readSize > 0) {
                    ByteBuffer inBuffer = ByteBuffer.wrap(data);
                    // A timeout of 0 does not wait; while no input buffer is free, ready output is
                    // drained and the dequeue is retried, so the chunk is always queued.
                    int inputIndex = codec.dequeueInputBuffer(0);
                    while (inputIndex < 0) {
                        drainOutput(fos, eInfo, false);
                        inputIndex = codec.dequeueInputBuffer(10000);
                    }

                    if (inputIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inputIndex);
                        buffer.clear();
                        buffer.put(inBuffer);
                        codec.queueInputBuffer(inputIndex, 0, readSize, System.nanoTime(), 0);
                    }
                    // Non-blocking drain after each chunk: ready output buffers are written out
                    // until dequeueOutputBuffer returns a negative value.
                    int outputIndex = codec.dequeueOutputBuffer(eInfo, 0);
                    while (outputIndex >= 0) {
                        ByteBuffer outBuffer = codec.getOutputBuffer(outputIndex);
                        // Seven extra bytes hold the ADTS header, whose length field counts the
                        // whole frame, header included.
                        byte[] chunkAudio = new byte[outBuffer.limit() + 7];
                        writeAdtsHeader(chunkAudio, chunkAudio.length);
                        outBuffer.get(chunkAudio, 7, outBuffer.limit());
                        fos.write(chunkAudio);
                        codec.releaseOutputBuffer(outputIndex, false);
                        outputIndex = codec.dequeueOutputBuffer(eInfo, 0);
                    }
                    Log.i("AudioEncode","编码耗时-毫秒=="+(System.currentTimeMillis()-startTime));

                } else {
                    // End of stream also needs an input buffer; while none is free, output is
                    // drained and the dequeue retried with a 10 ms wait.
                    int eosIndex = codec.dequeueInputBuffer(0);
                    while (eosIndex < 0) {
                        drainOutput(fos, eInfo, false);
                        eosIndex = codec.dequeueInputBuffer(10000);
                    }
                    // An empty buffer flagged END_OF_STREAM; drainOutput with untilEos true then
                    // waits until the buffer carrying that flag comes back, so the last frames
                    // reach the file before the loop ends.
                    codec.queueInputBuffer(eosIndex, 0, 0, System.nanoTime(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    drainOutput(fos, eInfo, true);
                    break;
                }
            }
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //释放
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (this.codec != null) {
                this.codec.stop();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            running = false;
        }
        return false;
    }

    /**
     * Writes ready output buffers with ADTS headers. With untilEos false it returns at the first
     * dequeue that yields no buffer; with untilEos true it waits up to 10 ms per dequeue and loops
     * until a buffer flagged END_OF_STREAM has been released.
     */
    private void drainOutput(FileOutputStream fos, MediaCodec.BufferInfo eInfo, boolean untilEos) throws IOException {
        while (true) {
            int outputIndex = codec.dequeueOutputBuffer(eInfo, untilEos ? 10000 : 0);
            if (outputIndex >= 0) {
                ByteBuffer outBuffer = codec.getOutputBuffer(outputIndex);
                boolean eos = (eInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                // Empty buffers, such as a bare end-of-stream marker, are released without writing
                // anything.
                if (eInfo.size > 0) {
                    byte[] chunkAudio = new byte[outBuffer.limit() + 7];
                    writeAdtsHeader(chunkAudio, chunkAudio.length);
                    outBuffer.get(chunkAudio, 7, outBuffer.limit());
                    fos.write(chunkAudio);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                if (eos) {
                    return;
                }
            } else if (!untilEos) {
                return;
            }
        }
    }

    /**
     * 添加ADTS头，没有ADTS头无法播放
     */
    private void writeAdtsHeader(byte[] packet, int chunkLen) {
        int profile = 2; //AAC LC
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        // If sampleRate is not in rates, the index stays 4, the position of 44100.
        int freqIdx = 4; //采样率索引
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                freqIdx = i;
            }
        }
        int chanCfg = channelCount; //声道配置
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        // At 16000 Hz stereo, freqIdx is 8, so this byte is (1 << 6) + (8 << 2) + (2 >> 2) = 64 +
        // 32 + 0 = 96.
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // The frame length is 13 bits split over bytes 3 to 5: its top 2 bits here, the middle 8
        // in byte 4, the low 3 at the top of byte 5. For a 107-byte frame, byte 3 is (2 << 6) + 0
        // = 128, byte 4 is 107 >> 3 = 13 and byte 5 is (3 << 5) + 31 = 127.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (chunkLen >> 11));
        packet[4] = (byte) ((chunkLen & 0x7FF) >> 3);
        packet[5] = (byte) (((chunkLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }


}
