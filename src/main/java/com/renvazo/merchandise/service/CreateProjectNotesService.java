package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;

/**
 * Service contract run by CreateProjectNotesServiceImpl: the framework applies its validators, then process.
 */
public interface CreateProjectNotesService extends EcommService<NoteRequestInternal, Note> {

}
