// Stand-in for the Alipay SDK's DataReportRequest, which no registry serves: the app's files only pass it along, so it has no members yet.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
