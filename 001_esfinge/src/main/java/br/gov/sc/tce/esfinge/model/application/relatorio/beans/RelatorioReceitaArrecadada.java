/*
 * Carries one RelatorioReceitaArrecadada record as a Serializable bean with nine fields and public
 * accessors. The full constructor takes eight values in the column order listed in the field
 * comment and assigns them directly. reservadoTce is not among those values, so it stays null
 * until setReservadoTce is called. Numeric codes use int, while the two codes
 * codigoTipoDeducaoReceita and codigoDetalhamentoDestinacaoRecurso, the competence period and the
 * amount are kept as text.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioReceitaArrecadada implements Serializable {
	
	
//	  *****************************
//	      Atributos
//      anoMesCompetencia,codigoTipoDeducaoReceita,codigoNaturezaReceita,idUso,codigoGrupoFontes,codigoEspecificacaoFontes,codigoDetalhamentoDestinacaoRecurso,valorArrecadado
		private String anoMesCompetencia = null;
		/**
		 * These int codes default to 0 under the empty constructor, so an unset code cannot be
		 * told apart from a stored 0.
		 */
		private int codigoNaturezaReceita = 0;
		private int idUso = 0;
		private int codigoGrupoFontes = 0;
		private int codigoEspecificacaoFontes = 0;
		/**
		 * Written only by its setter; neither constructor sets it, so it reads null unless
		 * setReservadoTce was called.
		 */
		private String reservadoTce = null;
		/**
		 * The amount is kept as the caller's text, with no parsing, so totals or comparisons need
		 * a conversion first.
		 */
		private String valorArrecadado = null;
		/**
		 * These two codes are Strings while the codes above are ints, so values here keep leading
		 * zeros and may hold non-digit characters.
		 */
		private String codigoDetalhamentoDestinacaoRecurso;
		private String codigoTipoDeducaoReceita;

//	 *****************************
//	      Construtores

	    public RelatorioReceitaArrecadada() 
		{
	    	super();
		} // Cons. Vazio
	 
	    /**
	     * Parameter order differs from the field declaration order: codigoTipoDeducaoReceita comes
	     * second and codigoDetalhamentoDestinacaoRecurso sits just before the amount, so callers
	     * must follow this signature, not the field list.
	     */
	    public RelatorioReceitaArrecadada(String anoMesCompetencia, String codigoTipoDeducaoReceita,
				int codigoNaturezaReceita,
				int idUso, int codigoGrupoFontes, int codigoEspecificacaoFontes,
				String codigoDetalhamentoDestinacaoRecurso,
				String valorArrecadado)
		{
			super();
			// Fields are assigned directly, bypassing the setters, so setter overrides in a
			// subclass do not affect construction.
			this.anoMesCompetencia = anoMesCompetencia;
			this.codigoTipoDeducaoReceita = codigoTipoDeducaoReceita;
			this.codigoNaturezaReceita = codigoNaturezaReceita;
			this.idUso = idUso;
			this.codigoGrupoFontes = codigoGrupoFontes;
			this.codigoEspecificacaoFontes = codigoEspecificacaoFontes;
			this.codigoDetalhamentoDestinacaoRecurso = codigoDetalhamentoDestinacaoRecurso;
			this.valorArrecadado = valorArrecadado;

		} // Cons. Parâmetros
	    

//		**************************************************
//		Acess's & Mutat's
	   

		public String getAnoMesCompetencia() {
			return anoMesCompetencia;
		}

		public void setAnoMesCompetencia(String anoMesCompetencia) {
			this.anoMesCompetencia = anoMesCompetencia;
		}

		public int getCodigoEspecificacaoFontes() {
			return codigoEspecificacaoFontes;
		}

		public void setCodigoEspecificacaoFontes(int codigoEspecificacaoFontes) {
			this.codigoEspecificacaoFontes = codigoEspecificacaoFontes;
		}

		public int getCodigoGrupoFontes() {
			return codigoGrupoFontes;
		}

		public void setCodigoGrupoFontes(int codigoGrupoFontes) {
			this.codigoGrupoFontes = codigoGrupoFontes;
		}

	 
		public int getCodigoNaturezaReceita() {
			return codigoNaturezaReceita;
		}

		public void setCodigoNaturezaReceita(int codigoNaturezaReceita) {
			this.codigoNaturezaReceita = codigoNaturezaReceita;
		}

		public int getIdUso() {
			return idUso;
		}

		public void setIdUso(int idUso) {
			this.idUso = idUso;
		}

		public String getReservadoTce() {
			return reservadoTce;
		}

		/**
		 * This is the only place reservadoTce is written, and it accepts null or any text.
		 */
		public void setReservadoTce(String reservadoTce) {
			this.reservadoTce = reservadoTce;
		}

		public String getValorArrecadado() {
			return valorArrecadado;
		}

		public void setValorArrecadado(String valorArrecadado) {
			this.valorArrecadado = valorArrecadado;
		}

		public String getCodigoDetalhamentoDestinacaoRecurso() {
			return codigoDetalhamentoDestinacaoRecurso;
		}

		public void setCodigoDetalhamentoDestinacaoRecurso(
				String codigoDetalhamentoDestinacaoRecurso) {
			this.codigoDetalhamentoDestinacaoRecurso = codigoDetalhamentoDestinacaoRecurso;
		}

		public String getCodigoTipoDeducaoReceita() {
			return codigoTipoDeducaoReceita;
		}

		public void setCodigoTipoDeducaoReceita(String codigoTipoDeducaoReceita) {
			this.codigoTipoDeducaoReceita = codigoTipoDeducaoReceita;
		}

		
	    
	    
}
