package br.gov.sc.tce.esfinge.model.application.generico.critica;

/**
 * Registro onde uma crítica anota o que encontrou.
 */
public interface ICriticaLog
{
}
