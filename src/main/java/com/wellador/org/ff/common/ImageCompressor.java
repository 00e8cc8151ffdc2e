/*
 * Compresses images with Luban on the RxJava io scheduler and reports each result on the Android
 * main thread. compressImages streams a list of paths and drives CompressListener: onStart on
 * subscription, onSuccess for each file, then onFinish on completion or onError on the first
 * failure. compressImage wraps a single path and reports through CompressCallback. Each listener
 * or callback may be null, because every call into it is guarded.
 */
package com.wellador.org.ff.common;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;

public class ImageCompressor {

    public static void compressImages(final List<String> filePaths, final Context context, final CompressListener listener) {
        // Paths are emitted on the subscribing thread, and observeOn(io) moves compression onto
        // the io scheduler. With an empty list only onStart and onFinish fire.
        Flowable.fromIterable(filePaths)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String filePath) throws Exception {
                        // Uses the first element of the list Luban returns, so each input path
                        // yields one output file.
                        return Luban.with(context).load(new File(filePath)).get().get(0);
                    }
                })
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (listener != null) {
                            listener.onSuccess(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });

    }


    /**
     * Emits the one path and then completes. On failure only the Throwable's message reaches the
     * callback, and that message may be null.
     */
    public static void compressImage(final String filePath, final Context context, final CompressCallback callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(filePath);
                e.onComplete();
            }
        }).observeOn(Schedulers.io()).map(new Function<String, File>() {
            @Override
            public File apply(String filePath) throws Exception {
                return Luban.with(context).load(new File(filePath)).get().get(0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                if (callback != null) {
                    callback.onSuccess(file);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onError(throwable.getMessage());
                }
            }
        });
    }


    public interface CompressListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);

        void onFinish();
    }


    public interface CompressCallback {
        void onSuccess(File filePath);

        void onError(String msg);
    }
}
