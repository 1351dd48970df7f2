/*
 * Mutable holder for one voice recording. It carries the tag echoed back to the page, a file key
 * that is a .pcm path when the encoded file must be produced, the encoded file path and
 * descriptive data. Every string starts empty except amrFilePath.
 */
package com.cyvofen.liveclass.html5homework;

/**
 * 保存待上传语音信息的类
 */
public class VoiceUploadRecord {
  private String tag = "";
  private String fileKey = "";
  private String pcmFilePath = "";
  private String resultUrl = "";

  private String title = "";
  private String description = "";
  /**
   * Stays null until set. The upload thread builds a File from it, and that throws on null.
   */
  private String amrFilePath = null;
  private long startTime = 0;
  private long duration = 0;

  public String getAmrFilePath() {
    return amrFilePath;
  }

  public String getPcmFilePath() {
    return pcmFilePath;
  }

  public String getFileKey() {
    return fileKey;
  }

  public String getTag() {
    return tag;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setAmrFilePath(String amrFilePath) {
    this.amrFilePath = amrFilePath;
  }

  public void setPcmFilePath(String pcmFilePath) {
    this.pcmFilePath = pcmFilePath;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFileKey(String fileKey) {
    this.fileKey = fileKey;
  }

  public void setResultUrl(String resultUrl) {
    this.resultUrl = resultUrl;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
