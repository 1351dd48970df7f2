/*
 * Lazily creates one shared report gateway that forwards calls to a ReportClient obtained from
 * ReportClientFactory. Report data goes through ReportConverter into the client's request model,
 * and the client's reply is converted back the same way. Log collection passes the product id
 * straight to the client.
 */
package app.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import rpc.ReportClient;
import rpc.ReportClientFactory;

import reportmodel.ReportConverter;
import reportmodel.ReportRequestData;
import reportmodel.ReportResponse;

public class ReportGateway implements ReportApi {
    public static ReportClient delegate = null;
    public static ReportApi instance = null;

    public static ReportApi getInstance(Context context, String str) {
        // A null Context returns null without creating the client, so callers must check the
        // result.
        if (context == null) {
            return null;
        }
        // Only the first non-null Context and its string reach the factory; later calls return the
        // same instance and ignore their arguments.
        if (instance == null) {
            delegate = ReportClientFactory.getClient(context, str);
            instance = new ReportGateway();
        }
        return instance;
    }

    @Override
    public ReportResponse report(ReportRequestData data) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(data);
        return ReportConverter.toResponse(delegate.report(request));
    }

    @Override
    public boolean logCollect(String productId) throws JSONException {
        return delegate.logCollect(productId);
    }
}
