/*
 * Keeps one DeviceTask per device MAC and runs the tasks on a TaskExecutor, with a process-wide
 * instance reached through getInstance. startTasks creates and schedules tasks with staggered
 * starts. The other methods look tasks up by MAC to stop, reset, flag or feed them, and stopped
 * tasks stay in the map. setContext has to be called before startTasks, since each task keeps the
 * context it gets when it is created.
 */
package app.device.task;

import android.content.Context;

import app.sdk.device.executor.TaskExecutor;

import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceChecker {
    public final static String TAG = "c";

    public Context context;

    public TaskExecutor executor = null;

    public HashMap<String, DeviceTask> tasks = new HashMap<>();

    public void ensureExecutor() {
        if (null != executor) {
            return;
        }
        // Built once and reused until stopAll shuts it down and sets it to null; the next
        // startTasks then builds a new one.
        executor = TaskExecutor.ExecutorBuilder.create(7).setQueueSize(10).build();
    }

    /**
     * True when no task wants a connection, including when the map is empty.
     */
    public boolean allIdle() {
        for (String mac : tasks.keySet()) {
            DeviceTask task = tasks.get(mac);
            if (task.shouldConnect()) {
                return false;
            }
        }

        return true;
    }

    public void disconnectAll() {
        for (String mac : tasks.keySet()) {
            DeviceTask task = tasks.get(mac);
            task.stop();
        }
    }

    public static class Holder{
        public static ServiceChecker instance = null;

        public static ServiceChecker getInstance() {
            return instance;
        }

        public static ServiceChecker setInstance(ServiceChecker instance) {
            Holder.instance = instance;
            return instance;
        }
    }

    public static ServiceChecker getInstance(){
        // The instance is created lazily on the first call.
        if (ServiceChecker.Holder.getInstance() == null) {
            ServiceChecker.Holder.setInstance(new ServiceChecker());
        }
        return ServiceChecker.Holder.getInstance();
    }

    public void dispatchData(SNDevice device, Object task) {
        DeviceTask deviceTask = tasks.get(device.getMac());
        // Data for a MAC that has no task is dropped.
        if (deviceTask == null) {
            return;
        }

        deviceTask.onData(task);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void startTasks(List<SNDevice> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }
        ensureExecutor();
        for (int i = 0; i< devices.size(); ++i) {
            try {
                SNDevice device = devices.get(i);
                DeviceTask task = DeviceTaskFactory.createTask(context, device);
                // The i-th device starts after 1 + 2i seconds, so the first three start at 1, 3
                // and 5 seconds.
                executor.setName("task:" + device.getDesc())
                        .setDelay(1 + i * 2, TimeUnit.SECONDS)
                        .execute(task);
                // Skipped when creation or scheduling throws. A repeated MAC replaces the earlier
                // entry and stops it.
                DeviceTask previous = tasks.put(device.getMac(), task);
                if (previous != null && previous != task) {
                    previous.stop();
                }
            } catch (Exception e) {
                LogUtils.d(TAG, "task start failed: " + e);
            }
        }
    }

    public void stopTasks(List<SNDevice> devices) {
        for (SNDevice device : devices) {
            String mac = device.getMac();
            DeviceTask task = tasks.get(mac);
            if (task != null) {
                task.stop();
            }
        }
    }

    public void resetTask(SNDevice device) {
        DeviceTask task = tasks.get(device.getMac());
        if (task == null) {
            return;
        }
        // DeviceTask's default reset does nothing, and IdCardTask keeps that default.
        task.reset();
    }

    public void stopAll() {
        // With no tasks, the executor is left as it is.
        if (tasks.size() == 0) {
            LogUtils.d(TAG, "no start: ");
            return;
        }

        disconnectAll();
        if (executor != null) {
            // shutdownNow interrupts running workers; IdCardTask catches the interrupt during its
            // sleep and stops.
            executor.getService().shutdownNow();
            executor = null;
        }
    }

    public void setDisconnectRequested(boolean disconnectRequest) {
        if (tasks == null) {
            return;
        }
        for (String mac : tasks.keySet()) {
            DeviceTask deviceTask = tasks.get(mac);
            // IdCardTask then disconnects on every pass while the flag is set and makes no new
            // connection.
            deviceTask.setDisconnectRequested(disconnectRequest);
        }
    }
}
