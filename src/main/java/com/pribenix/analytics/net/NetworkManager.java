/*
 * Uploads stored analytics records, point events and APM records, from the local database to a
 * server in batches. Each public post method queues a task on ThreadManager that holds
 * UPLOAD_LOCK, sets the shared threshold and runs one of two loaders. Each loader reads every
 * stored row of its kind and passes the rows to uploadData. uploadData joins the rows' JSON into
 * one array, sends it as a form post through the static client, and deletes the sent rows on HTTP
 * 200. ensureNetworkClient or setNetworkClient must run before any upload, because uploadData
 * calls sNetworkClient without a null check.
 */
package com.pribenix.analytics.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pribenix.analytics.PribenixAgent;
import com.pribenix.analytics.aliapi.RequestSecret;
import com.pribenix.analytics.util.AnalyticsLog;
import com.pribenix.analytics.util.ThreadManager;
import com.pribenix.localdata.entity.APMDataEntity;
import com.pribenix.localdata.entity.PointDataEntity;
import com.pribenix.localdata.greendao.DaoManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkManager {

    private static final String TAG = "&&&&&1: ";
    private static final int POST_DATA_MIN_SIZE = 1;
    private static final int POST_DATA_MAX_SIZE = 10;

    /**
     * Minimum number of stored rows needed before uploadData sends anything; withThreshold writes
     * it before each task runs.
     */
    private static int threshold = POST_DATA_MAX_SIZE;

    /**
     * Serializes the queued tasks so one task's threshold cannot be overwritten by another task
     * while it runs.
     */
    private static final Object UPLOAD_LOCK = new Object();

    /**
     * Volatile so that a client set on one thread is seen by the worker thread that sends uploads.
     */
    private static volatile INetworkClient sNetworkClient;

    /**
     * Sends nothing when the list is empty or shorter than threshold, and the rows stay stored for
     * a later call; e.g. with threshold 10, seven rows are left alone, while twelve rows all go
     * out in one request. The list is raw so it can carry either entity kind.
     */
    private static void uploadData(String url, List data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (PribenixAgent.isDebug()) {
            // In debug mode the limit drops to 1 for this run whatever the task set, so a single
            // stored row is enough to trigger an upload.
            threshold = POST_DATA_MIN_SIZE;
        }
        if (data.size() < threshold) {
            return;
        }
        // Serializing and deleting work on this copy, so the rows removed after success are the
        // same ones that were sent.
        List<?> postList = new ArrayList<>(data);
        final String uploadJson = listToString(postList);
        AnalyticsLog.log(TAG, "uploadJson:" + uploadJson);
        if (TextUtils.isEmpty(uploadJson)) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder()
                .add("data", uploadJson);

        Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .post(builder.build())
                .url(url)
                .build();

        // The request returned here is the one sent, and sendPost then adds its device headers on
        // top of it.
        request = RequestSecret.secretRequest(request);

        SystemClock.elapsedRealtime();
        NetworkResponse response = sNetworkClient.sendPost(request);

        // On any status other than 200 nothing is deleted, so the same rows are loaded again and
        // sent on the next run.
        if (response.isSuccess()) {
            AnalyticsLog.log(TAG, "upload success:" + response.getMessage());
            for (int i = 0; i < postList.size(); i++) {
                DaoManager.getInstance().getDaoSession().delete(postList.get(i));
            }
            postList.clear();
        }
    }

    /**
     * Concatenates each entity's getJson text between brackets with commas; e.g. rows whose JSON
     * is {"a":1} and {"b":2} give [{"a":1},{"b":2}].
     */
    private static String listToString(List<?> list) {
        StringBuffer uploadJson = new StringBuffer();
        uploadJson.append("[");
        for (int i = 0; i < list.size(); i++) {
            Object entity = list.get(i);
            if (entity instanceof PointDataEntity) {
                uploadJson.append(((PointDataEntity) entity).getJson());
            } else if (entity instanceof APMDataEntity) {
                uploadJson.append(((APMDataEntity) entity).getJson());
            }

            if (i != list.size() - 1) {
                uploadJson.append(",");
            }
        }
        uploadJson.append("]");
        return uploadJson.toString();
    }

    /**
     * Installs an OkHttp-backed client with a new OkHttpClient only when no client is set yet; a
     * client installed earlier is kept.
     */
    public static void ensureNetworkClient() {
        if (sNetworkClient == null) {
            setNetworkClient(new OkHttpNetworkClient(new OkHttpClient()));
        }
    }

    /**
     * Double-checked under the class lock; passing the current client does nothing, and passing
     * null clears it.
     */
    public static void setNetworkClient(INetworkClient networkClient) {
        if (sNetworkClient != networkClient) {
            synchronized (NetworkManager.class) {
                if (sNetworkClient != networkClient) {
                    sNetworkClient = networkClient;
                }
            }
        }
    }

    /**
     * Loads all stored point rows and uploads them to the point URL. Any exception, including one
     * from a missing client, is logged here and does not leave the task.
     */
    private static final Runnable POST_POINT_DATA = new Runnable() {
        @Override
        public void run() {
            try {
                List<PointDataEntity> data = DaoManager.getInstance().getDaoSession().loadAll(PointDataEntity.class);
                AnalyticsLog.log(TAG, "count:" + data.size());
                uploadData(NetworkModeUtils.getPointURL(), data);
                AnalyticsLog.log(TAG, "-----结束-----");
            } catch (final Exception e) {
                AnalyticsLog.log(e);
            }
        }
    };
    /**
     * Same flow as POST_POINT_DATA, for APM rows and the APM URL.
     */
    private static final Runnable POST_APM_DATA = new Runnable() {
        @Override
        public void run() {
            try {
                List<APMDataEntity> data = DaoManager.getInstance().getDaoSession().loadAll(APMDataEntity.class);
                AnalyticsLog.log(TAG, "count:" + data.size());
                uploadData(NetworkModeUtils.getAPMURL(), data);
                AnalyticsLog.log(TAG, "-----结束-----");
            } catch (final Exception e) {
                AnalyticsLog.log(e);
            }
        }
    };


    /**
     * Wraps a task so that it sets its limit and runs entirely while holding UPLOAD_LOCK.
     */
    private static Runnable withThreshold(final Runnable task, final int limit) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (UPLOAD_LOCK) {
                    threshold = limit;
                    task.run();
                }
            }
        };
    }

    /**
     * threshold is shared by both data kinds; each queued task sets its own limit when it runs, so
     * a later post call does not change the limit for a task already queued.
     */
    public static void postPointDataAll() {
        ThreadManager.postTask(withThreshold(POST_POINT_DATA, POST_DATA_MAX_SIZE));
    }

    /**
     * Uses a limit of 1, so even one stored row is sent right away.
     */
    public static void postAllPointDataInstant() {
        ThreadManager.postTask(withThreshold(POST_POINT_DATA, POST_DATA_MIN_SIZE));
    }

    public static void postAPMDataAll() {
        ThreadManager.postTask(withThreshold(POST_APM_DATA, POST_DATA_MAX_SIZE));
    }

    public static void postAllAPMDataInstant() {
        ThreadManager.postTask(withThreshold(POST_APM_DATA, POST_DATA_MIN_SIZE));
    }
}
