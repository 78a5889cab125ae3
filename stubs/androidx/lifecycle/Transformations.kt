// Stand-in for the Kotlin extensions of androidx.lifecycle.Transformations (AndroidX lifecycle-livedata-ktx), written from this app's calls.
@file:JvmName("TransformationsKt")

package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> =
    Transformations.map(this) { transform(it) }

fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>): LiveData<Y> =
    Transformations.switchMap(this) { transform(it) }

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> =
    Transformations.distinctUntilChanged(this)
