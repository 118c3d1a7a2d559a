/*
 * Picks a DeviceTask for a device by its type; both listed types and every other type get an
 * IdCardTask.
 */
package app.device.task;

import android.content.Context;

import com.dortano.multicriteriasdk.entity.SNDevice;

public class DeviceTaskFactory {
  public static DeviceTask createTask(Context context, SNDevice device) {
    switch (device.getType()) {
      case 10:
      case 59:
        return new IdCardTask(context, device);
      default:
        return new IdCardTask(context, device);
    }
  }
}
