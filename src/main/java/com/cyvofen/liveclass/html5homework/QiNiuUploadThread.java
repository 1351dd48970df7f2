/*
 * Runs a looper thread that handles voice upload records one at a time. enqueueRecord posts each
 * record. The handler makes sure an encoded audio file exists, encoding it from a .pcm file key if
 * needed, then takes a ticket from the shared queue, uploads the file and tells the page the
 * outcome through reallUploadComplete. run must have created the handler before enqueueRecord or
 * quit is called, since both use it. quit sets cancelled, stops the looper and clears the ticket
 * queue. A record already in progress checks cancelled between steps and returns without
 * reporting.
 */
package com.cyvofen.liveclass.html5homework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvofen.liveclass.utils.LogHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.audio.AacEncoder;
import upload.qiniu.QiNiuUploader;
import upload.qiniu.Ticket;
import upload.qiniu.TicketQueue;

/**
 * 七牛上传线程。把队列中的语音文件上传到七牛并回调js。
 */
class QiNiuUploadThread extends Thread {

  private final TicketQueue ticketSource;

  private final PracticeActivity activity;

  /**
   * Assigned inside run on this thread, and null until then.
   */
  private Handler handler = null;

  /**
   * Written by quit from another thread and read on this thread between steps, so it must stay
   * volatile.
   */
  private volatile boolean cancelled = false;

  QiNiuUploadThread(TicketQueue ticketSource, PracticeActivity activity) {
    this.ticketSource = ticketSource;
    this.activity = activity;
  }

  /**
   * 上传失败，返回结果。
   *
   * @param voiceUploadRecord 上传记录
   */
  private void sendUploadFailure(VoiceUploadRecord voiceUploadRecord) {
    // Success and failure use the same page call with the record's tag, so the page tells them
    // apart by code: 1 here, 0 on success.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("tag", voiceUploadRecord.getTag());
      jsonObject.put("url", "");
      jsonObject.put("code", 1);
      jsonObject.put("msg", "上传失败");

      final String jsFormat = "javascript:exposed.methods.reallUploadComplete(%s)";
      String jsStr = String.format(jsFormat, jsonObject.toString());
      activity.evaluateJs(jsStr);
    } catch (JSONException exception) {
      LogHelper.error("QiNiuUploadThread", "Error creating upload failed to js", exception);
    }
  }

  /**
   * 上传成功，返回结果。
   *
   * @param voiceUploadRecord 上传记录
   */
  private void sendUploadSuccess(VoiceUploadRecord voiceUploadRecord, Ticket ticket) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("tag", voiceUploadRecord.getTag());
      // The URL is built from the ticket's file name, so it names the object the upload just
      // wrote.
      jsonObject.put("url", QiNiuUploader.buildUrl(ticket.getFileName()));
      jsonObject.put("code", 0);
      jsonObject.put("msg", "");
      final String jsFormat = "javascript:exposed.methods.reallUploadComplete(%s)";
      String jsStr = String.format(jsFormat, jsonObject.toString());
      activity.evaluateJs(jsStr);
    } catch (JSONException exception) {
      LogHelper.error("QiNiuUploadThread", "Error creating upload success to js", exception);
    }
  }

  /**
   * 将上传记录放入队列
   *
   * @param voiceUploadRecord 上传记录
   */
  public void enqueueRecord(VoiceUploadRecord voiceUploadRecord) {
    // handleMessage reads only obj, so the what value 0 plays no part. This throws if run has not
    // yet created the handler.
    handler.obtainMessage(0, voiceUploadRecord).sendToTarget();
    LogHelper.info("QiNiuUploadThread", "send a message to upload voice");
  }

  public void quit() {
    cancelled = true;
    // Quitting the looper drops messages that have not yet been handled. A record already running
    // continues until its next cancelled check.
    handler.getLooper().quit();

    ticketSource.clear();
  }

  @Override
  public void run() {
    // With no Runnable given to the constructor, Thread.run does nothing here.
    super.run();
    // The looper must be prepared before the handler is built on it, and loop blocks until quit
    // stops it.
    Looper.prepare();

    this.handler = new Handler(Looper.myLooper()) {
      @Override
      public void handleMessage(Message message) {
        try {
          VoiceUploadRecord voiceUploadRecord = (VoiceUploadRecord) message.obj;
          File amrFile = new File(voiceUploadRecord.getAmrFilePath());

          // if the amr file is not existed, generate it
          if (!amrFile.exists() || amrFile.length() <= 0) {
            if (voiceUploadRecord.getFileKey() != null && voiceUploadRecord.getFileKey().endsWith(".pcm")) {
              boolean encodeSuccess = false;
              File pcmFile = new File(voiceUploadRecord.getFileKey());
              if (pcmFile.exists() && pcmFile.length() > 0) {
                AacEncoder encoder = new AacEncoder();
                // Encodes the PCM at 16000 into amrFilePath. amrFile re-reads the disk on each
                // call, so the upload below picks up the new file.
                encoder.configure(16000, voiceUploadRecord.getFileKey(), voiceUploadRecord.getAmrFilePath());
                encodeSuccess = encoder.start();
                if (!encodeSuccess) {
                  sendUploadFailure(voiceUploadRecord);
                  LogHelper.error("QiNiuUploadThread", "TomatoVideoMix.encodeAudioPCMs16leToM4AFile failed");
                  return;
                }
                // Returns after encoding so that no ticket is used after quit.
                if (cancelled) {
                  return;
                }
              } else {
                sendUploadFailure(voiceUploadRecord);
                LogHelper.error("QiNiuUploadThread", "pcmfile length = 0");
                return;
              }
            } else {
              // There is no encoded file and no .pcm source to build one from, so the record fails
              // at once.
              LogHelper.error("QiNiuUploadThread", "amrRecord.getFilePath() != null && amrRecord.getFilePath().endsWith(AMRRecord.PCM_FILE_EXT");
              sendUploadFailure(voiceUploadRecord);
              return;
            }
          }

          Ticket ticket = ticketSource.next();
          if (cancelled) {
            return;
          }
          // Without a ticket the upload cannot be attempted, and the page is told it failed.
          if (ticket == null) {
            LogHelper.error("QiNiuUploadThread", "qiNiuUploadAuthTicket == null");
            sendUploadFailure(voiceUploadRecord);
          } else {
            int respCode =  QiNiuUploader.uploadFile(ticket, amrFile.getAbsolutePath());
            // A response code of 0 counts as success. Any other code is reported as a failure.
            if (respCode == 0) {
              if (cancelled) {
                return;
              }
              sendUploadSuccess(voiceUploadRecord, ticket);
            } else {
              sendUploadFailure(voiceUploadRecord);
              LogHelper.error("QiNiuUploadThread", "upload to qi niu fail");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          LogHelper.error("QiNiuUploadThread", "Error upload amr record in QiNiuUploadThread");
        }
      }
    };
    // Blocks here, handling messages, until quit stops the looper.
    Looper.loop();
  }
}
