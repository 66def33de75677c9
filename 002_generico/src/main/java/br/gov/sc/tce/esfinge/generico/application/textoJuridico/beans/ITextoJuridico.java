package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

/**
 * Tela que abre o cadastro de texto jurídico e é avisada quando o texto é incluído, alterado ou
 * removido.
 */
public interface ITextoJuridico
{
	/**
	 * Called only after a successful save, with the object now kept by the form.
	 */
	void setInsereTextoJuridico(TextoJuridico textoJuridico);

	void setUpdateTextoJuridico(TextoJuridico textoJuridico);

	/**
	 * No argument is passed. The listener must drop whatever text it holds.
	 */
	void setRemoveTextoJuridico();
}
